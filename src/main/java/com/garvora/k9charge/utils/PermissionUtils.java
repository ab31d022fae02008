/*
 * Collects permission names through a builder, checks them against the application context and, if
 * any are missing, parks itself in a static slot before starting a transparent activity. That
 * activity reads the slot, shows the system dialog, clears the slot and calls back. callback()
 * must be called before request(), because both paths call the callback without a null check. Only
 * one request can be pending, and a second request() before the answer replaces the first.
 */
package com.garvora.k9charge.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garvora.k9charge.common.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions by group ("android.permission-group.LOCATION", CAMERA, STORAGE) or by
 * name: permission(...).callback(...).request(). When all are held, onGranted runs at once;
 * otherwise the system dialog is shown over the current screen by PermissionActivity, and
 * onGranted runs only if every one was granted, onDenied else.
 */
public class PermissionUtils {

    /**
     * Hands the request to PermissionActivity, since the callback is not put in the Intent.
     */
    private static PermissionUtils sPending;

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    /**
     * Each group expands to its permissions, and any other string is taken as a permission name.
     * Duplicates are kept: LOCATION given twice adds four entries.
     */
    public static PermissionUtils permission(String... groups) {
        PermissionUtils utils = new PermissionUtils();
        for (String group : groups) {
            switch (group) {
                case "android.permission-group.LOCATION":
                    utils.permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    utils.permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    break;
                case "android.permission-group.CAMERA":
                    utils.permissions.add(Manifest.permission.CAMERA);
                    break;
                case "android.permission-group.STORAGE":
                    utils.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    utils.permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    break;
                default:
                    utils.permissions.add(group);
            }
        }
        return utils;
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // Uses the application context, so no Activity is needed; that is why the start below
        // needs FLAG_ACTIVITY_NEW_TASK.
        Context context = AppContext.getInstance();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty permission list also lands here, and onGranted runs synchronously inside
        // request().
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Trimmed to the missing permissions, so the dialog asks only for those and a full grant
        // means all are now held.
        permissions.retainAll(missing);
        sPending = this;
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * A see-through screen that holds the system permission dialog and hands its answer to the
     * pending request.
     */
    public static class PermissionActivity extends Activity {

        /**
         * The answer handler ignores the code, so its value matters only to the system call.
         */
        private static final int REQUEST_CODE = 1;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With nothing pending, the screen closes without asking.
            if (sPending == null) {
                finish();
                return;
            }
            ActivityCompat.requestPermissions(this, sPending.permissions.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Cleared before the callback runs, so the callback can start a new request.
            PermissionUtils pending = sPending;
            sPending = null;
            finish();
            if (pending == null) {
                return;
            }
            // An empty answer means the dialog was dismissed, which counts as a refusal.
            boolean granted = grantResults.length > 0;
            // For example, [GRANTED, DENIED] gives false and so calls onDenied.
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                pending.callback.onGranted();
            } else {
                pending.callback.onDenied();
            }
        }
    }
}
