/*
 * Helpers for Android runtime permissions: a version check for whether runtime requests apply, a
 * check that reports a missing permission, and two request helpers. One request helper can show a
 * Snackbar explanation first. Results come back to the activity's permission callback under the
 * request code the caller supplies.
 */
package com.lanvovio.astrika.eventvisitorapp.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

public class EventUtils {


    // Run time permission
    public static boolean shouldRequestPermission() {
        // True from API 23 upward, the first level with runtime permission prompts.
        return (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Returns true when the permission is not yet granted, that is, when a request is still
     * needed.
     */
    public static boolean checkRuntimePermission(AppCompatActivity activity, String permission){
        if (ContextCompat.checkSelfPermission(activity,
                permission)
                == PackageManager.PERMISSION_GRANTED) {
            return false;
        }else {

            return  true;
        }

    }



    // Runtime Permission
    public static void showRuntimePermission(AppCompatActivity activity,String permission, int MY_PERMISSIONS_REQUEST_WRITE, View view, String permissionNeed){

        if (ContextCompat.checkSelfPermission(activity,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

             // True when the user has denied before without choosing not to be asked again; only
             // then is the explanation shown.
             boolean request = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (request) {

                if (view !=null)
                    Snackbar.make(view, permissionNeed, Snackbar.LENGTH_LONG).show();

                // Both branches request the permission; the flag only decides whether the Snackbar
                // message comes before the prompt.
                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        MY_PERMISSIONS_REQUEST_WRITE);

            } else {

                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        MY_PERMISSIONS_REQUEST_WRITE);

            }

        }

    }


    /**
     * Same flow without a view: permissionNeed is never shown, and the permission is requested
     * whenever it is missing.
     */
    public static void showRuntimePermission(AppCompatActivity activity,String permission, int MY_PERMISSIONS_REQUEST_WRITE, String permissionNeed){

        if (ContextCompat.checkSelfPermission(activity,
                permission)
                != PackageManager.PERMISSION_GRANTED) {

            boolean request = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

            if (request) {

                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        MY_PERMISSIONS_REQUEST_WRITE);

            } else {

                ActivityCompat.requestPermissions(activity,
                        new String[]{permission},
                        MY_PERMISSIONS_REQUEST_WRITE);

            }

        }

    }


}
