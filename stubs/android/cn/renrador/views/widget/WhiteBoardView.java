/*
 * Stand-in for the pen maker's board library: the note board. It draws pen points and finger
 * strokes with the colour, weight and eraser width its host (a WhiteBoardInterface) gives, keeps a
 * note's pages (blocks) in the data folder (<dataDir>/<noteKey>/<n>.png for the writing,
 * <n>.txt for the photos on it), inserts and edits photos, downloads the documents handed to it,
 * saves snapshots and raises BoardEvents to its host. Only the members the app calls.
 */
package cn.renrador.views.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.views.R;
import cn.renrador.views.module.NoteManageModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public class WhiteBoardView extends View {

    public enum BoardEvent {
        /** The note's pages are loaded (arg: the note). */
        TRAILS_COMPLETE,
        PEN_DOWN,
        PEN_UP,
        /** The board entered or left photo editing by itself (getIsPhotoEdit tells which). */
        ON_IMAGE_EDIT,
        ON_PHOTOGRAPH_START,
        /** The note was written in the other direction than the host's. */
        ERROR_SCENE_TYPE,
        /** The note was written with another device than the one now writing (arg: that device). */
        ERROR_DEVICE_TYPE,
        /** The documents handed to downloadFiles are in (arg: how many were inserted). */
        DOWNLOAD_COMPLETE
    }

    /** What the board asks its host (the Context it runs in) and tells it. */
    public interface WhiteBoardInterface {
        boolean onEvent(BoardEvent event, Object arg);

        int getPenColor();

        float getPenWeight();

        /** The eraser's width, 0 while the eraser is off. */
        float getIsRubber();

        boolean getIsHorizontal();

        boolean getIsPressure();

        void onPageInfo(int page, int pageCount);

        void setPageValue(int page, String msg);
    }

    /** Device types as NoteEntity stores them (cn.renrador.model.symbol.DeviceType). */
    public static final int DEVICE_FINGER = 0;
    public static final int DEVICE_PEN = 1;

    private static class Photo {
        Bitmap bitmap;
        String name;
        RectF rect;
        int rotation;
    }

    private static class Block {
        Bitmap trail;
        final List<Photo> photos = new ArrayList<>();
        boolean dirty;
    }

    protected WhiteBoardInterface mInterface;
    protected final Handler main = new Handler(Looper.getMainLooper());
    private NoteManageModule module;
    private File noteDir;
    private NoteEntity note;
    private boolean written;
    private final List<Block> blocks = new ArrayList<>();
    private int current;
    private int background = Color.WHITE;
    private boolean isTouchWrite, isPhotoEdit, isPhotograph, stroking;
    private Photo editPhoto;
    private int shootRotation;
    private float lastX, lastY, penX = -1, penY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** Counts the changes drawn, so a recorder can tell a new frame. */
    protected int changes;

    public WhiteBoardView(Context context) {
        this(context, null);
    }

    public WhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Opens a note of the store, creating it (titled with its key) when it doesn't exist yet; the
     * pages come from dataDir. TRAILS_COMPLETE follows once loaded, ERROR_SCENE_TYPE first when the
     * note's direction isn't the host's.
     */
    public void openNote(NoteManageModule module, String dataDir, String noteKey, long userId, int deviceType) {
        refreshBlock();
        mInterface = (WhiteBoardInterface) getContext();
        this.module = module;
        note = module.getNoteEntity(noteKey);
        if (note == null) {
            note = module.createNote(noteKey, noteKey, userId, deviceType, mInterface.getIsHorizontal());
        }
        noteDir = new File(dataDir, noteKey);
        load(false);
        final NoteEntity opened = note;
        main.post(() -> {
            if ((opened.getIsHorizontal() > 0) != mInterface.getIsHorizontal()) {
                raise(BoardEvent.ERROR_SCENE_TYPE, opened);
            }
            raise(BoardEvent.TRAILS_COMPLETE, opened);
        });
    }

    private void load(boolean toEmpty) {
        blocks.clear();
        editPhoto = null;
        written = false;
        for (int n = 1; new File(noteDir, n + ".png").exists() || new File(noteDir, n + ".txt").exists(); n++) {
            Block b = new Block();
            b.trail = BitmapFactory.decodeFile(new File(noteDir, n + ".png").getPath());
            written |= b.trail != null;
            readPhotos(b, new File(noteDir, n + ".txt"));
            blocks.add(b);
        }
        if (blocks.isEmpty() || (toEmpty && (blocks.get(blocks.size() - 1).trail != null
                || !blocks.get(blocks.size() - 1).photos.isEmpty()))) {
            blocks.add(new Block());
        }
        current = blocks.size() - 1;
        showBlock();
    }

    private void readPhotos(Block b, File f) {
        try (Scanner in = new Scanner(f).useLocale(Locale.US)) {
            while (in.hasNext()) {
                Photo p = new Photo();
                p.name = in.next();
                p.rect = new RectF(in.nextFloat(), in.nextFloat(), in.nextFloat(), in.nextFloat());
                p.rotation = in.nextInt();
                p.bitmap = BitmapFactory.decodeFile(new File(noteDir, p.name).getPath());
                if (p.bitmap != null) b.photos.add(p);
            }
        } catch (IOException | RuntimeException ignored) {
            // no photos on this page
        }
    }

    public NoteEntity getNoteEntity() {
        return note;
    }

    /** Writes the changed pages to the data folder and marks the note as just written. */
    public void refreshBlock() {
        boolean saved = false;
        for (int i = 0; i < blocks.size(); i++) {
            Block b = blocks.get(i);
            if (!b.dirty) continue;
            noteDir.mkdirs();
            b.dirty = false;
            saved = true;
            try (OutputStream out = new FileOutputStream(new File(noteDir, (i + 1) + ".png"))) {
                trail(b).compress(Bitmap.CompressFormat.PNG, 100, out);
                StringBuilder text = new StringBuilder();
                for (Photo p : b.photos) {
                    text.append(p.name).append(' ').append(p.rect.left).append(' ').append(p.rect.top).append(' ')
                            .append(p.rect.right).append(' ').append(p.rect.bottom).append(' ').append(p.rotation).append('\n');
                }
                try (OutputStream t = new FileOutputStream(new File(noteDir, (i + 1) + ".txt"))) {
                    t.write(text.toString().getBytes("UTF-8"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (saved) module.updateNote(note);
    }

    /** Starts the note over as its data folder now holds it, on an empty page at its end. */
    public void beginBlock() {
        load(true);
    }

    public void frontBlock() {
        if (current > 0) {
            refreshBlock();
            current--;
            showBlock();
        }
    }

    /** The next page; past the last one a new page begins. */
    public void nextBlock() {
        refreshBlock();
        if (++current == blocks.size()) blocks.add(new Block());
        showBlock();
    }

    private void showBlock() {
        editPhoto = null;
        changed();
        final int page = current + 1, count = blocks.size();
        final String key = note.getNoteKey();
        main.post(() -> {
            mInterface.onPageInfo(page, count);
            mInterface.setPageValue(page, key);
        });
    }

    public void setBoardBackgroundColor(int color) {
        background = color;
        changed();
    }

    public void setIsTouchWrite(boolean isTouchWrite) {
        this.isTouchWrite = isTouchWrite;
    }

    /** A new layer for the writing of a page, at the board's size, with what was stored on it. */
    private Bitmap trail(Block b) {
        int w = Math.max(getWidth(), 1), h = Math.max(getHeight(), 1);
        if (b.trail == null || !b.trail.isMutable() || b.trail.getWidth() != w || b.trail.getHeight() != h) {
            Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            if (b.trail != null) new Canvas(layer).drawBitmap(b.trail, null, new RectF(0, 0, w, h), paint);
            b.trail = layer;
        }
        return b.trail;
    }

    // ---- writing

    /** A point of the pen, at x, y as parts (0..1) of the board, pressure 0..1. */
    public void drawPenPoint(int action, float x, float y, float pressure) {
        float px = x * getWidth(), py = y * getHeight();
        penX = px;
        penY = py;
        float width = mInterface.getPenWeight() * (mInterface.getIsPressure() ? 0.5f + pressure : 1f);
        stroke(DEVICE_PEN, action, px, py, width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (isPhotoEdit) {
            if (action == MotionEvent.ACTION_DOWN) editPhoto = photoAt(event.getX(), event.getY());
            else if (action == MotionEvent.ACTION_MOVE && editPhoto != null) {
                editPhoto.rect.offset(event.getX() - lastX, event.getY() - lastY);
                current().dirty = true;
                changed();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
        if (!isTouchWrite) return false;
        int a = action == MotionEvent.ACTION_DOWN ? 0 : action == MotionEvent.ACTION_MOVE ? 1 : 2;
        stroke(DEVICE_FINGER, a, event.getX(), event.getY(), mInterface.getPenWeight());
        return true;
    }

    /** action: 0 down, 1 move, 2 up. */
    private void stroke(int device, int action, float x, float y, float width) {
        if (action == 0) {
            stroking = checkDevice(device);
            if (!stroking) return;
            raise(BoardEvent.PEN_DOWN, null);
        } else if (!stroking) {
            return;
        } else {
            Paint line = new Paint(paint);
            line.setStyle(Paint.Style.STROKE);
            float rubber = mInterface.getIsRubber();
            if (rubber > 0) {
                line.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                line.setStrokeWidth(rubber);
            } else {
                line.setColor(mInterface.getPenColor());
                line.setStrokeWidth(width);
            }
            Block b = current();
            new Canvas(trail(b)).drawLine(lastX, lastY, x, y, line);
            b.dirty = true;
            changed();
            if (action == 2) {
                stroking = false;
                penX = -1;
                refreshBlock();
                raise(BoardEvent.PEN_UP, null);
            }
        }
        lastX = x;
        lastY = y;
    }

    /** An empty note takes the device that writes first; another device is refused. */
    private boolean checkDevice(int device) {
        if (written && note.getDeviceType() != device) {
            refreshBlock();
            raise(BoardEvent.ERROR_DEVICE_TYPE, device);
            return false;
        }
        if (!written) {
            note.setDeviceType(device);
            written = true;
        }
        return true;
    }

    public void cleanTrail() {
        Block b = current();
        b.trail = null;
        b.dirty = true;
        changed();
    }

    public void cleanPhoto() {
        current().photos.clear();
        current().dirty = true;
        editPhoto = null;
        changed();
    }

    public void cleanScreen() {
        cleanTrail();
        cleanPhoto();
    }

    // ---- photos

    /** Puts the image file on the page, fitted into the board's middle, and starts editing it. */
    public void insertPhoto(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return;
        Photo p = new Photo();
        p.bitmap = bitmap;
        p.name = "photo_" + System.nanoTime() + ".png";
        noteDir.mkdirs();
        if (!writePng(bitmap, new File(noteDir, p.name))) return;
        p.rect = fit(bitmap, false);
        p.rect.inset(p.rect.width() / 10, p.rect.height() / 10);
        current().photos.add(p);
        current().dirty = true;
        editPhoto = p;
        isPhotoEdit = true;
        changed();
        refreshBlock();
        raise(BoardEvent.ON_IMAGE_EDIT, p.name);
    }

    private RectF fit(Bitmap b, boolean crop) {
        float w = Math.max(getWidth(), 1), h = Math.max(getHeight(), 1);
        float scale = crop ? Math.max(w / b.getWidth(), h / b.getHeight()) : Math.min(w / b.getWidth(), h / b.getHeight());
        float bw = b.getWidth() * scale, bh = b.getHeight() * scale;
        return new RectF((w - bw) / 2, (h - bh) / 2, (w + bw) / 2, (h + bh) / 2);
    }

    private Photo photoAt(float x, float y) {
        List<Photo> photos = current().photos;
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (photos.get(i).rect.contains(x, y)) return photos.get(i);
        }
        return null;
    }

    public void startPhotoEdit(boolean edit) {
        isPhotoEdit = edit;
        if (edit && editPhoto == null && !current().photos.isEmpty()) {
            editPhoto = current().photos.get(current().photos.size() - 1);
        }
        changed();
    }

    public boolean getIsPhotoEdit() {
        return isPhotoEdit;
    }

    public int getPhotoCount() {
        return current().photos.size();
    }

    public void setPhotoScaleType(ImageView.ScaleType type) {
        if (editPhoto != null) {
            editPhoto.rect = fit(editPhoto.bitmap, type == ImageView.ScaleType.CENTER_CROP);
            current().dirty = true;
            changed();
        }
    }

    public void currPhotoRotate90() {
        if (editPhoto != null) {
            editPhoto.rotation = (editPhoto.rotation + 90) % 360;
            current().dirty = true;
            changed();
        }
    }

    /** Removes the photo being edited; returns how many photos the page still holds. */
    public int delCurrEditPhoto() {
        current().photos.remove(editPhoto);
        current().dirty = true;
        editPhoto = null;
        changed();
        return current().photos.size();
    }

    // ---- shooting a photo with the camera

    public boolean photographStart() {
        if (Camera.getNumberOfCameras() == 0) return false;
        isPhotograph = true;
        shootRotation = 0;
        raise(BoardEvent.ON_PHOTOGRAPH_START, null);
        return true;
    }

    public boolean getIsPhotograph() {
        return isPhotograph;
    }

    public void photographRotate() {
        shootRotation = (shootRotation + 90) % 360;
    }

    /** Takes the picture and puts it on the page. */
    public boolean photographComplete() {
        try {
            final Camera camera = Camera.open();
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
            camera.takePicture(null, null, (data, c) -> {
                c.release();
                Bitmap shot = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (shot == null) return;
                Matrix m = new Matrix();
                m.postRotate(shootRotation);
                File f = new File(getContext().getCacheDir(), "shot.png");
                if (writePng(Bitmap.createBitmap(shot, 0, 0, shot.getWidth(), shot.getHeight(), m, true), f)) {
                    insertPhoto(f.getPath());
                }
            });
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
        isPhotograph = false;
        return true;
    }

    public void photographClose() {
        isPhotograph = false;
    }

    // ---- documents

    /**
     * Downloads the documents, each onto a new page: an image as a photo, anything else as its name
     * written on the page. DOWNLOAD_COMPLETE follows.
     */
    public void downloadFiles(final List<String> urls) {
        Toast.makeText(getContext(), R.string.renrador_downloading, Toast.LENGTH_SHORT).show();
        final File dir = getContext().getCacheDir();
        new Thread(() -> {
            final List<File> files = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                File f = new File(dir, "download_" + i);
                try (InputStream in = new URL(urls.get(i)).openStream(); OutputStream out = new FileOutputStream(f)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    files.add(f);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            main.post(() -> {
                for (int i = 0; i < files.size(); i++) {
                    nextBlock();
                    while (current < blocks.size() - 1) nextBlock();
                    if (BitmapFactory.decodeFile(files.get(i).getPath()) != null) {
                        insertPhoto(files.get(i).getPath());
                    } else {
                        Paint text = new Paint(paint);
                        text.setColor(getResources().getColor(R.color.renrador_main));
                        text.setTextSize(Math.max(getWidth() / 20f, 12));
                        String url = urls.get(i);
                        new Canvas(trail(current())).drawText(url.substring(url.lastIndexOf('/') + 1), 20, 60, text);
                        current().dirty = true;
                        written = true;
                        changed();
                    }
                }
                raise(BoardEvent.DOWNLOAD_COMPLETE, files.size());
            });
        }).start();
    }

    // ---- picture

    /** The page as shown: background, photos, writing. */
    public Bitmap getSnapshotBitmap() {
        Bitmap shot = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        drawPage(new Canvas(shot), false);
        return shot;
    }

    /** Saves the page as a PNG under <dataDir>/snapshot/; returns its path, null when it can't. */
    public String saveSnapshot() {
        File dir = new File(noteDir.getParentFile(), "snapshot");
        dir.mkdirs();
        File f = new File(dir, note.getNoteKey() + "_" + System.currentTimeMillis() + ".png");
        return writePng(getSnapshotBitmap(), f) ? f.getPath() : null;
    }

    private static boolean writePng(Bitmap bitmap, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPage(canvas, true);
    }

    private void drawPage(Canvas canvas, boolean marks) {
        canvas.drawColor(background);
        for (Photo p : current().photos) {
            canvas.save();
            canvas.rotate(p.rotation, p.rect.centerX(), p.rect.centerY());
            canvas.drawBitmap(p.bitmap, null, p.rect, paint);
            if (marks && isPhotoEdit && p == editPhoto) {
                Paint frame = new Paint();
                frame.setStyle(Paint.Style.STROKE);
                frame.setStrokeWidth(3);
                frame.setColor(getResources().getColor(R.color.renrador_focus));
                canvas.drawRect(p.rect, frame);
            }
            canvas.restore();
        }
        if (current().trail != null) canvas.drawBitmap(trail(current()), 0, 0, null);
        if (marks && penX >= 0) {
            Drawable pen = getResources().getDrawable(R.drawable.ic_pen_down);
            int s = pen.getIntrinsicWidth() / 2;
            pen.setBounds((int) penX - s, (int) penY - 2 * s, (int) penX + s, (int) penY);
            pen.draw(canvas);
        }
    }

    private Block current() {
        return blocks.get(current);
    }

    private void changed() {
        changes++;
        invalidate();
    }

    protected void raise(BoardEvent event, Object arg) {
        mInterface.onEvent(event, arg);
    }
}
