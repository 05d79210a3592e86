/*
 * Serves one picture for any content URI under the authority it is registered at. query returns a
 * single row whose DATA column holds the absolute path of a cached PNG, and openFile returns a
 * read-only descriptor for the same file. Both go through picture(), which writes an 8 by 8 bitmap
 * into the cache directory on first use and reuses it afterwards, so the path and the bytes always
 * match. The URI, projection and selection arguments are ignored, and insert, delete and update
 * change nothing.
 */
package com.lanvovio.astrika.eventvisitorapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store as far as the image picker needs it: one picture, a small PNG file,
 * with its path in the DATA column and its bytes to open.
 */
public class PickedImages extends ContentProvider {
    /**
     * The URI a picker result carries; query and openFile answer with the same file for this URI
     * and for any other.
     */
    public static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");

    public static File picture(android.content.Context context) throws IOException {
        // The file is created lazily and kept, so later calls find it and skip encoding; it is
        // written at most once per cache directory.
        File file = new File(context.getCacheDir(), "picked.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF2E7D32);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the bytes
                // written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor has one column, DATA, and exactly one row, which is where a caller reading a
        // file path from the media store looks.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        try {
            cursor.addRow(new Object[]{picture(getContext()).getAbsolutePath()});
        } catch (IOException e) {
            // query cannot throw checked exceptions, so a failure while writing the file is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        try {
            return ParcelFileDescriptor.open(picture(getContext()), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            // openFile may only throw FileNotFoundException, so a write failure is reported as one
            // and only its message is kept.
            throw new java.io.FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
