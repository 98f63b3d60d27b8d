package cn.renrador.app.utils.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads large images small enough to show.
 */
public class BitmapHelper {

    private BitmapHelper() {
    }

    public static BitmapHelper instance(String path) {
        return new BitmapHelper();
    }

    /**
     * Decodes the image at path, sampled down by powers of two until the bitmap takes at most
     * targetSize megabytes (4 bytes a pixel). For example a 1920x4320 image (about 32 MB) with a
     * target of 8 is read at 960x2160. Returns null when the file is not an image.
     */
    public Bitmap compressToTargetSize(String path, int targetSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        long limit = targetSize * 1024L * 1024L;
        int sample = 1;
        while ((long) (opts.outWidth / sample) * (opts.outHeight / sample) * 4 > limit) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }
}
