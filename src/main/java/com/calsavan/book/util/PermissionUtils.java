/*
 * Checks and requests Android runtime permissions. Checks run against the application context, so
 * they need no activity. Requests need an activity, and the grant array that activity later
 * receives can be passed to isAllPermissionsGranted.
 */
package com.calsavan.book.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calsavan.book.application.ReaderApplication;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * @return true when any of the permissions is not granted
     */
    public static boolean lacksPermissions(String[] permissions) {
        // Stops at the first permission not granted; an empty array returns false, meaning nothing
        // is lacking.
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(ReaderApplication.getContext(), permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isAllPermissionsGranted(int[] grantResults) {
        // Any single denied entry makes the whole result false; an empty array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
