/*
 * Runs PermissionUtils under Robolectric and records each callback answer, in order, in a shared
 * list. A permission group that is already held is answered as granted at once, and no activity is
 * started. For a group that is not held, each request starts PermissionActivity. The test builds
 * that activity from the started intent, checks that it asked for both storage permissions, and
 * then feeds it a result. One refused permission must give a denial and all granted must give a
 * grant; either answer comes only after the dialog replies, and the activity then finishes.
 */
package com.garvora.k9charge.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    /**
     * Every callback made by record() shares this list, so the assertions read the answers in the
     * order they arrived.
     */
    private final List<String> answers = new ArrayList<>();

    private PermissionUtils.SimpleCallback record() {
        return new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                answers.add("granted");
            }

            @Override
            public void onDenied() {
                answers.add("denied");
            }
        };
    }

    /**
     * A held group is granted at once; a missing one is asked for through the system dialog, and
     * a refusal of any of its permissions is a denial, while granting all of them is a grant.
     */
    @Test
    public void routesGrantedAndDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtils.permission("android.permission-group.CAMERA").callback(record()).request();
        assertEquals("granted", answers.remove(0));
        assertNull(shadowOf(app).getNextStartedActivity());

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[][] results = {
                {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED},
                {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}};
        for (int i = 0; i < results.length; i++) {
            PermissionUtils.permission("android.permission-group.STORAGE").callback(record()).request();
            // No answer may arrive before the dialog replies: the list holds 0 answers on the
            // first pass and 1 (the earlier denial) on the second.
            assertEquals(i, answers.size());
            Intent intent = shadowOf(app).getNextStartedActivity();
            PermissionUtils.PermissionActivity dialog = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, intent).setup().get();
            assertArrayEquals(storage, shadowOf(dialog).getLastRequestedPermission().requestedPermissions);
            // Row 0 refuses WRITE_EXTERNAL_STORAGE and must yield denied; row 1 grants both
            // permissions and must yield granted.
            dialog.onRequestPermissionsResult(1, storage, results[i]);
            assertTrue(dialog.isFinishing());
        }
        assertEquals(List.of("denied", "granted"), answers);
    }
}
