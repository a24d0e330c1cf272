package com.zenraria.ranchi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes picture files at a reduced size.
 */
public class BitmapUtils {

    public BitmapUtils() {
    }

    /**
     * Decodes the file downsampled by a power of two, the largest that keeps both sides at least
     * the requested size. Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromPath(Context context, File file, int reqWidth, int reqHeight) {
        String path = file.getAbsolutePath();
        // The first pass reads only the picture's width and height.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        while ((options.outHeight / (inSampleSize * 2)) >= reqHeight
                && (options.outWidth / (inSampleSize * 2)) >= reqWidth) {
            inSampleSize *= 2;
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
