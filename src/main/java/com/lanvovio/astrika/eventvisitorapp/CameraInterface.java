package com.lanvovio.astrika.eventvisitorapp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * A screen that takes photos with the camera: the photo is written to the file that setImageUri
 * gives and comes back as request 100; the camera permission is asked for as request 111.
 */
public interface CameraInterface {
    /**
     * Request code for the camera permission prompt; dispatcherreq acts only on results carrying
     * this code.
     */
    int REQUEST_CAMERA_PERMISSION = 111;
    /**
     * Request code of the capture intent; the implementing screen reads the photo's result under
     * this code.
     */
    int REQUEST_CAMERA = 100;

    void saveImage(String path);

    Uri setImageUri();

    /**
     * Without the camera permission this only asks for it and returns. The camera then opens from
     * dispatcherreq once the permission is granted. setImageUri is called again on every launch.
     */
    default void dispatcher(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, setImageUri());
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The screen must forward its permission results here. An empty grantResults array, as on a
     * cancelled prompt, opens nothing.
     */
    default void dispatcherreq(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dispatcher(activity);
        }
    }
}
