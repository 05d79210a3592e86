package com.lanvovio.astrika.eventvisitorapp.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtils {

    /**
     * Turns a bitmap decoded from the image file at path upright, as the file's EXIF orientation
     * says; returns it unchanged when the file has no orientation or cannot be read.
     */
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int orientation;
        try {
            // A file without the tag reads as normal, which leaves the bitmap as it is.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // An unreadable file gives the bitmap back unrotated instead of failing the caller.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(270);
                break;
            // Mirrored and other orientations also end here and are returned unchanged.
            default:
                return bitmap;
        }
        // This returns a new bitmap. For 90 and 270 the sides swap, so 4000x3000 becomes
        // 3000x4000. The true flag filters the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
