/*
 * Lists, deletes and shares the .mp4 videos of one local folder for a view that implements
 * LocalVideoContract.View. loadFiles reads the folder on an io thread and turns each matching file
 * into a VideoEntity with MediaMetadataRetriever. It then sorts the list newest first and hands it
 * to the view on the main thread. deleteFiles removes files on an io thread and tells the view
 * about each one that was removed. Both of these first call unsubscribeApi and then add their
 * subscription to the inherited subs. shareFile runs on the caller's thread and, from Android N
 * on, looks the file up in MediaStore to get a content Uri.
 */
package cn.renrador.app.module.iresource;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 本地视频Presenter
 */
public class LocalVideoPresenter extends BaseActivityPresenter implements LocalVideoContract.Presenter {

    /**
     * Receives every result. Its context also supplies the strings, the content resolver and the
     * activity starter used by shareFile and getId.
     */
    LocalVideoContract.View iView;

    /**
     * LocalVideoPresenter_Factory calls this and passes in the view from its provider.
     */
    @Inject
    public LocalVideoPresenter(LocalVideoContract.View iView) {
        this.iView = iView;
    }

    /**
     * 将图片存储到系统相册
     */
    private static String insertImageToSystem(Context context, String imgPath) {
        String url = "";
        try {
            // Copies the image at imgPath into the system image collection with a fixed title and
            // description. A FileNotFoundException is only printed, and url then keeps its initial
            // value.
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imgPath, "20170311091749.jpg", "你对图片的描述");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return url;
    }


    @Override
    public void loadFiles(String filePath) {
        unsubscribeApi();
        // Emits the folder path once, and the chain ends in a single list, so each call gives the
        // view exactly one renderList or one showRetry.
        Subscription sub = Observable.just(filePath)
                /////////////////////////////////////////////////////////
                //把可能阻塞的线程放到io中执行，不阻塞
                /////////////////////////////////////////////////////////
                .observeOn(Schedulers.io())
                /////////////////////////////////////////////////////////
                //获取文件列表，成了File流，方便拆分
                /////////////////////////////////////////////////////////
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String fpath) {
                        File dir = new File(fpath);
                        // A missing folder yields an empty stream, which still reaches the view as
                        // an empty list rather than as an error.
                        return dir.exists() ? Observable.from(dir.listFiles()) : Observable.from(new File[0]);
                    }
                })
                .filter(new Func1<File, Boolean>() {
            @Override
            public Boolean call(File file) {
                // The match is case sensitive, so a file named clip.MP4 is left out.
                return file.getName().endsWith(".mp4");
            }
        })
                .map(new Func1<File, VideoEntity>() {
                    @Override
                    public VideoEntity call(File file) {
                        // Runs once per file on the io thread, because it opens each file to read
                        // its metadata.
                        return convert2VideoEntity(file);
                    }
                })
                .toSortedList(new Func2<VideoEntity, VideoEntity, Integer>() {
                    @Override
                    public Integer call(VideoEntity f1, VideoEntity f2) {
                        // Timestamps are cut to whole seconds, and a missing time counts as 0.
                        // With f1 at 5000 ms and f2 at 9000 ms this returns 9 - 5 = 4, so f2 sorts
                        // first. The order is newest first, files changed within the same second
                        // compare equal, and entries with no time go last.
                        long time1 = (f1.getCreatedTime() != null ? f1.getCreatedTime() : 0) / 1000;
                        long time2 = (f2.getCreatedTime() != null ? f2.getCreatedTime() : 0) / 1000;
                        return (int) (time2 - time1);
                    }
                })

                // callback on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(Throwable throwable) {
                        throwable.printStackTrace();
                        return null;
                    }
                })
                .subscribe(new Action1<List<VideoEntity>>() {
            @Override
            public void call(List<VideoEntity> videoEntities) {
                if (videoEntities != null) iView.renderList(videoEntities, false);
                else iView.showRetry(iView.getContext().getString(R.string.load_fail));
            }
        });
        subs.add(sub);
    }

    /**
     * <p>@Description:
     * Reads the metadata of the given video file and builds a
     * VideoEntity from it.
     *
     * @param file video file
     * @return VideoEntity
     */
    private VideoEntity convert2VideoEntity(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // If setDataSource fails, the exception is only printed and extraction still runs. The
            // parse steps below catch a null or non-numeric value, so those fields stay unset
            // while the file-based fields are still filled in.
            retriever.setDataSource(file.getPath());

        } catch(Exception e) {
            e.printStackTrace();

        }

        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        try {
            // Released only after all three values have been read, since nothing uses the
            // retriever after this.
            retriever.release();
        } catch(Exception e) {
            e.printStackTrace();
        }


        VideoEntity videoEntity = new VideoEntity();
        // File.hashCode depends on the path, so the same path gives the same id on every load, but
        // two different paths can share one id.
        videoEntity.setVideoID(file.hashCode());//随便取个！
        videoEntity.setName(file.getName());
        videoEntity.setIsComment(1);
        videoEntity.setPath(file.getAbsolutePath());
        videoEntity.setSize(file.length());
        try {
            // The duration string is in milliseconds. A null or non-numeric value leaves length
            // unset.
            videoEntity.setLength(Long.parseLong(duration));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            videoEntity.setWidth(Integer.parseInt(width));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            videoEntity.setHeight(Integer.parseInt(height));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Last-modified time in milliseconds, which is the value the loadFiles comparator sorts
        // on.
        videoEntity.setCreatedTime(file.lastModified());

        return videoEntity;
    }

    @Override
    public void deleteFiles(List<LocalVideoAdapter.VideoEntityWrapper> files) {
        // A null list does nothing at all, not even the unsubscribeApi call.
        if (files != null) {
            unsubscribeApi();
            // The list is copied into an array so each wrapper is emitted on its own, and later
            // changes to the list do not affect this run.
            LocalVideoAdapter.VideoEntityWrapper[] array = new LocalVideoAdapter.VideoEntityWrapper[files.size()];
            files.toArray(array);
            Subscription sub = Observable.from(array)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Func1<LocalVideoAdapter.VideoEntityWrapper, LocalVideoAdapter.VideoEntityWrapper>() {
                        @Override
                        public LocalVideoAdapter.VideoEntityWrapper call(LocalVideoAdapter.VideoEntityWrapper videoEntity) {
                            File f = new File(videoEntity.getVideoEntity().getPath());
                            // A wrapper passes through only when its file existed and was deleted.
                            // Otherwise null is emitted and the subscriber skips it, so the view
                            // is never told about a file that is still on disk.
                            return f.exists() && f.delete() ? videoEntity : null;
                        }
                    })
                    .onErrorReturn(new Func1<Throwable, LocalVideoAdapter.VideoEntityWrapper>() {
                        @Override
                        public LocalVideoAdapter.VideoEntityWrapper call(Throwable throwable) {
                            return null;
                        }
                    })

                    // callback on main thread
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<LocalVideoAdapter.VideoEntityWrapper>() {
                        @Override
                        public void call(LocalVideoAdapter.VideoEntityWrapper videoEntity) {
                            if (videoEntity != null) {
                                // Called on the main thread once per deleted file, in list order.
                                iView.notifyDeleted(videoEntity);
                            }
                        }
                    });
            subs.add(sub);
        }
    }

    @Override
    public void shareFile(VideoEntity f) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        File file = new File(f.getPath());

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = queryUriForVideo(file);
        } else {
            uri = Uri.fromFile(file);
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/mp4");
        // setFlags replaces all flags, so it must come before addFlags, or the read grant would be
        // wiped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The string resource is used as a format, with the file name as its only argument.
        String msg = String.format(iView.getContext().getString(R.string.share_video_msg), f.getName());
        iView.getContext().startActivity(Intent.createChooser(intent, msg));
    }

    /**
     * 在版本号不低于24，非本App分享文件时，获取Uri Path
     */
    private Uri queryUriForVideo(File file) {
        // A file that is not in the MediaStore index gives -1 and so a null Uri, which is then
        // placed in EXTRA_STREAM.
        int id = getId(file);
        return id==-1?null:Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    private int getId(File f) {
        int id = -1;
        String[] mediaColumns = new String[]{
                MediaStore.Video.Media._ID,       // [int] 多媒体ID,数据库ID,会随着插入的先后顺序生成不同id, don't change
                MediaStore.Video.Media.DATA,    // [String] 文件绝对路径和文件名
                MediaStore.Video.Media.TITLE,    // [String] 视频的标题
                MediaStore.Video.Media.MIME_TYPE, // [String] 媒体类型
                MediaStore.Video.Media.DISPLAY_NAME,
        };

        // Matches rows whose _data column equals the file's path exactly. Only _ID is read from
        // the result.
        Cursor cursor = iView.getContext().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mediaColumns,
                "_data=?",
                new String[]{f.getPath()},
                null);

        // A null cursor shows a short toast, and the method returns -1.
        if (cursor == null) {
            Toast.makeText(iView.getContext(), "没有找到可播放视频文件", Toast.LENGTH_SHORT).show();
        } else if (cursor.moveToFirst()) {
            // When several rows match, the loop leaves the id of the last one.
            do {
                id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            // The cursor is closed on every path that obtained one, before the id is returned.
            cursor.close();
        }

        return id;
    }

}
