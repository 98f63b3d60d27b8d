/*
 * Shows a screenshot preview in a dialog and, on confirm, shares a new image made of that
 * screenshot with the app's code image appended beneath it. newInstance stores the path and image
 * count in the arguments, and onCreate reads them back. onCreateDialog then compresses the image
 * to a target chosen from the count and shows it in the bound ImageView. On confirm, addCodeBitmap
 * decodes the full image, scales the cached code image to its width, stacks the two with mergenJPG
 * and writes the result through createFile before it is shared. Tapping the preview or the look
 * label opens the original image in an external viewer.
 */
package cn.renrador.app.module.iresource;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.utils.helper.BitmapHelper;
import cn.renrador.app.wxapi.ShareImgEntity;
import cn.renrador.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * <p>@Description: 截图合成一张图进行分享
 */
public class NoteShareDialog extends DialogFragment {

    /**
     * Use this instead of the constructor: the arguments survive fragment re-creation, and they
     * are what onCreate reads.
     */
    public static NoteShareDialog newInstance(String path, int count) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putInt("count", count);
        NoteShareDialog fragment = new NoteShareDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, path stays null and count stays 0.
        if (getArguments() != null) {
            path = getArguments().getString("path");
            count = getArguments().getInt("count");
        }


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_note_share_dia, null);
        ButterKnife.bind(this, dialogView);
        Bitmap bmp;

        int targetSize;
        // More images give a smaller target: 1 gives 32, 2 or 3 give 16, and 4 to 6 give 8. A
        // count of 7 or more, 0, or a negative count all give 4. For example, a count of 5 asks
        // compressToTargetSize for 8.
        switch (count){
            case 1:{
                targetSize = 32;
                break;
            }
            case 2:
            case 3:{
                targetSize = 16;
                break;
            }
            case 4:
            case 5:
            case 6:{
                targetSize = 8;
                break;
            }
            case 7:
            case 8:
            case 9:{
                targetSize = 4;
                break;
            }
            default:{
                targetSize = 4;
                break;
            }
        }

        // bmp is assigned only once, inside this condition, so it stays effectively final and both
        // button listeners below can capture it.
        if ((bmp = BitmapHelper.instance(path).compressToTargetSize(path, targetSize)) != null) {
            image.setImageBitmap(bmp);
            //对话框方式呈现
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.share_photo))
                    .setView(dialogView)
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Either button takes the preview off the view before recycling it, so
                            // a frame drawn while the dialog goes away does not draw it again.
                            image.setImageDrawable(null);
                            bmp.recycle();
                        }
                    })
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            image.setImageDrawable(null);
                            bmp.recycle();
                            // The share uses the full image at path, with the code image appended
                            // below it, not the compressed preview. Nothing is shared when that
                            // image could not be written.
                            File tmp = addCodeBitmap(path);
                            if (tmp == null) {
                                return;
                            }
                            new ShareImgEntity.ShareBuilder(tmp.getAbsolutePath())
                                    .setTitle(FileUtils.getFileName(tmp.getAbsolutePath()))
                                    .setContent("")
                                    .build().doShare(getActivity());
                        }
                    })
                    .create();
        }
        // Reached only when the preview could not be made, and the fragment then has no dialog to
        // show.
        return null;

    }

    /**
     * Bound by ButterKnife in onCreateDialog. Both the preview tap and the button listeners use
     * it.
     */
    @BindView(R.id.ibtn_share_photo)
    ImageView image;
    /**
     * Set in onCreate from the arguments. It is read when building the preview, opening the viewer
     * and building the shared image.
     */
    String path;
    int count;

    @OnClick({R.id.ibtn_share_photo, R.id.tv_look})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_share_photo:
            case R.id.tv_look: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The read grant lets the viewer open the content Uri built below.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N, a FileProvider content Uri is needed. The authority string
                    // must match the provider the app declares, or getUriForFile throws.
                    uri = FileProvider.getUriForFile(getActivity(), "cn.renrador.app.provider", new File(path));

                } else {
                    uri = Uri.fromFile(new File(path));
                }
                intent.setDataAndType(uri, "image/*");
                getContext().startActivity(intent);
                break;
            }
            default:
                break;
        }

    }

    /**
     * 添加二维码到图片里，并输出一张新的图片。
     *
     * @param imagePath 原图路径
     * @return  生成新图片的File
     */
    private File addCodeBitmap(String imagePath) {
        Bitmap orBitmap;

        // The full-size image is decoded here, not the preview, and its width sets the width of
        // the whole output.
        orBitmap = BitmapFactory.decodeFile(imagePath);
        File codeFile = new File(CacheConfig.Dir.DIR_NAME_DATA + "newcodepic.png");
        // The code image is written to the data directory only the first time, and the same file
        // is reused afterwards.
        if (!codeFile.exists()) {
            saveCodeImage(codeFile);
        }
        Bitmap codeBitmap = compressBmpWithWidth(codeFile, orBitmap.getWidth());//压缩二维码
        Bitmap newBitmap = mergenJPG(orBitmap, codeBitmap);//合并二维码

        codeBitmap.recycle();
        orBitmap.recycle();
        return createFile(newBitmap);
    }

    /**
     * Writes the app's code image, kept as a resource, to the file that addCodeBitmap reads.
     */
    private void saveCodeImage(File file) {
        // Parent directories are created first so the stream can be opened even when the data
        // directory does not exist yet.
        file.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Errors from opening or writing are printed and not passed on to the caller.
            BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_code)
                    .compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private File createFile(Bitmap newBitmap) {
        boolean isSuccess = false;
        // Every share writes over the same fixed file, so only the latest merged image is kept.
        File fileNew = new File(CacheConfig.Dir.DIR_NAME_DATA + "mergenshare.jpg");
        if (null != fileNew) {
            if (fileNew.exists()) {
                fileNew.delete();
            }

            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(fileNew);
                // compress reports whether the JPEG was written, and only a true result lets the
                // file be returned.
                isSuccess = newBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fos);
                fos.flush();
                newBitmap.recycle();

            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returns null unless compress returned true without any exception, whichever step failed.
        if (!isSuccess) {
            fileNew = null;
        }
        return fileNew;
    }

    /**
     * 二维码压缩（按宽度）
     */
    private Bitmap compressBmpWithWidth(File file, double targetwidth) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // bitmap 参数测量 不加载原图
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        // The bounds-only decode gives the source size without loading pixels, and one factor is
        // taken from it for both axes. A 540x600 code image with a target of 1080 gives 2.0 and
        // becomes 1080x1200.
        double sacle = targetwidth / opts.outWidth;
        Matrix matrix = new Matrix();
        matrix.postScale((float) sacle, (float) sacle);
        // The file is decoded a second time at full size and then scaled by the matrix. Filtering
        // smooths the enlarged pixels.
        return Bitmap.createBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()),
                0, 0, opts.outWidth, opts.outHeight, matrix, true);
    }

    /**
     * 二维码压缩（按高度）
     */
    private Bitmap compressBmpWithHight(File file, double targetHeight) {
        // Works like the width version except for the axis measured, so the width follows from the
        // same single factor.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // bitmap 参数测量 不加载原图
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        // Scales by height: a 300 px tall source with 600 passed in gives a scale of 2.0.
        double sacle = targetHeight / opts.outHeight;
        Matrix matrix = new Matrix();
        matrix.postScale((float) sacle, (float) sacle);
        return Bitmap.createBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()),
                0, 0, opts.outWidth, opts.outHeight, matrix, true);
    }


    /**
     * 合并JPG，两张图上下拼接
     */
    private Bitmap mergenJPG(Bitmap oneBitmap, Bitmap twoBitmap) {

        int height = 0;
        int width = oneBitmap.getWidth();
        // The result takes the first image's width and the sum of both heights. With a 1080x1920
        // screenshot and a 1080x540 code image, the canvas is 1080x2460. At 4 bytes per ARGB_8888
        // pixel, that is 10,627,200 bytes.
        height += (oneBitmap.getHeight() + twoBitmap.getHeight());

        // 创建一个空的Bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        // 将该图片作为画布
        Canvas canvas = new Canvas(resultBitmap);
        // White fills any area the two images leave uncovered, such as the space beside a narrower
        // second image.
        canvas.drawColor(Color.WHITE);
        // 在画布指定位置上画上刚才的图片
        Paint p = new Paint();
        p.setFilterBitmap(true);

        int top = 0;
        Rect oldRect = new Rect(0, 0, oneBitmap.getWidth(),
                oneBitmap.getHeight());
        Rect rect = new Rect();
        rect.set(0, top, oneBitmap.getWidth(), oneBitmap.getHeight() + top);
        canvas.drawBitmap(oneBitmap, oldRect, rect, p);
        // top moves down by the first image's height, so the second image starts right below it,
        // at 1920 in the example above.
        top += oneBitmap.getHeight();
        // 释放原图
        oneBitmap.recycle();

        oldRect = new Rect(0, 0, twoBitmap.getWidth(), twoBitmap.getHeight());
        rect = new Rect();
        rect.set(0, top, twoBitmap.getWidth(), twoBitmap.getHeight() + top);
        canvas.drawBitmap(twoBitmap, oldRect, rect, p);
        // Both inputs are recycled inside this method, so a caller must not draw either of them
        // after it returns.
        top += twoBitmap.getHeight();
        // 释放原图
        twoBitmap.recycle();
        // 返回新合成的图片
        return resultBitmap;
    }

    /**
     * 合并两张图片，第二张居中叠加在第一张上
     *
     * @param firstBitmap  底图（铺满）
     * @param secondBitmap 叠加的图（居中）
     */
    private Bitmap mergeOneBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // The output keeps the base image's size and config, so any part of an overlay larger than
        // the base is clipped.
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.getConfig());
        //创建画布
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBitmap, new Matrix(), null);//底图在下（铺满）
        // Integer halves of the size difference centre the overlay: a 200x200 image on a 1000x800
        // base lands at (400, 300).
        canvas.drawBitmap(secondBitmap, (firstBitmap.getWidth() - secondBitmap.getWidth()) / 2, (firstBitmap.getHeight() - secondBitmap.getHeight()) / 2, null);//叠加图在上（居中）
        return bitmap;
    }
}
