/*
 * Exercises the profile screen against the test server. One test uploads a picked avatar through
 * the OSS SDK and reads the stored bytes back over HTTP. Another taps before any profile or upload
 * keys arrive. A third renames through the nickname page. The last verifies a real name and then
 * checks the stored user directly on the server. Picked pictures and started screens are handled
 * with Robolectric's activity shadow, and server answers are polled with await.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.MeViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MeInfoActivityTest {

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /** A picked picture goes through the OSS SDK into the server's bucket and becomes the avatar. */
    @Test
    public void uploadsThePickedAvatar() throws Exception {
        // Storage permissions are granted up front, so the picker opens without a permission
        // prompt.
        TestServer.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A temp file with seven known bytes. The same bytes must come back from the stored avatar
        // URL.
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);

        MeInfoActivity activity = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        MeViewModel model = ViewModelProviders.of(activity).get(MeViewModel.class);
        // Both the upload keys and the profile must be loaded before the tap, so the upload has
        // credentials and a user to attach to.
        await(() -> model.getOssList().getValue() != null && model.getMeList().getValue() != null);
        activity.findViewById(R.id.mCl).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file's URI is handed back as the picker's result, which starts the upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // String.valueOf turns a null avatar into "null", so the poll keeps waiting instead of
        // throwing. The wait ends once the avatar URL contains "/tmp/".
        await(() -> String.valueOf(model.getMeList().getValue().getOssAvatar()).contains("/tmp/"));
        // Reading the avatar URL back and comparing the bytes shows the upload stored the file
        // unchanged.
        try (InputStream in = new URL(model.getMeList().getValue().getOssAvatar()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** With the service out of reach neither profile nor upload keys come: 实名 and a picked picture do no harm. */
    @Test
    public void tapsBeforeTheProfileAndKeysArrive() throws Exception {
        TestServer.startSignedIn();
        // Stopping the server right after sign-in makes every request from the screen fail, so the
        // profile and keys never arrive.
        ChargeServer.stop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MeInfoActivity info = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        info.findViewById(R.id.real_name).performClick();
        // Without a loaded profile, the real-name tap starts nothing.
        assertNull(shadowOf(info).getNextStartedActivity());
        info.findViewById(R.id.mCl).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(File.createTempFile("avatar", ".png"))));
        // The picker still opens, but with no keys the upload ends in the failure toast.
        assertTrue(ShadowToast.showedToast("头像上传失败"));
    }

    /** The signed-in user's profile once loaded. */
    private static MeInfoActivity openInfo() {
        TestServer.startSignedIn();
        MeInfoActivity info = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        // The seeded nickname on screen is the sign that the profile has loaded.
        await(() -> "K9车主".contentEquals(((TextView) info.findViewById(R.id.name)).getText()));
        return info;
    }

    /** The nickname page refuses an empty name on the spot; a new one is saved and the profile shows it. */
    @Test
    public void renamesThroughTheServer() {
        MeInfoActivity info = openInfo();
        info.findViewById(R.id.rename).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        ModificationNameActivity rename = Robolectric.buildActivity(ModificationNameActivity.class, open).setup().get();
        // The nickname page opens prefilled with the current name from the intent.
        assertEquals("K9车主", ((EditText) rename.findViewById(R.id.et_name)).getText().toString());
        rename.findViewById(R.id.img).performClick();
        rename.findViewById(R.id.content).performClick();
        // After img is tapped, saving is refused on the spot with the empty-name toast, and the
        // page stays open.
        assertEquals("昵称不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(rename.isFinishing());

        // Taps count once per 3 s of wall clock, so the second try is made on a fresh page.
        ModificationNameActivity retry = Robolectric.buildActivity(ModificationNameActivity.class, open).setup().get();
        ((EditText) retry.findViewById(R.id.et_name)).setText("小王");
        // A non-empty name is sent to the server, and the page closes once it answers with
        // success.
        retry.findViewById(R.id.content).performClick();
        await(retry::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The open profile screen picks up the new name without being rebuilt.
        await(() -> "小王".contentEquals(((TextView) info.findViewById(R.id.name)).getText()));
    }

    /** Verification sends name and ID to the server; the profile then shows the user verified and no longer opens it. */
    @Test
    public void verifiesTheRealName() throws Exception {
        MeInfoActivity info = openInfo();
        TextView status = info.findViewById(R.id.real_name);
        assertEquals("未实名", status.getText().toString());
        status.performClick();
        RealNameAuthenticationActivity auth = Robolectric.buildActivity(RealNameAuthenticationActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        ((EditText) auth.findViewById(R.id.et_name)).setText(" 张三 ");
        ((EditText) auth.findViewById(R.id.et_card)).setText("33010219900101123X");
        ((EditText) auth.findViewById(R.id.et_phone)).setText(TestServer.PHONE);
        auth.findViewById(R.id.sure).performClick();
        await(auth::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());

        // The open profile turns to verified and hides the red marker once verification succeeds.
        await(() -> "已实名".contentEquals(status.getText()));
        assertEquals(View.GONE, info.findViewById(R.id.red_img).getVisibility());
        // The user record is fetched straight from the server with the stored token as a header,
        // to check what was saved rather than what the screen shows.
        URLConnection me = new URL(System.getProperty(ChargeServer.BASE_URL_PROPERTY) + "common/v1/charge/users/10001").openConnection();
        me.setRequestProperty("token", SPUtils.getString("token", ""));
        assertTrue(new String(me.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"realName\":\"张三\""));
        // A fresh profile screen loads as verified. Its real-name tap opens nothing and only
        // toasts the status.
        MeInfoActivity again = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        await(() -> "已实名".contentEquals(((TextView) again.findViewById(R.id.real_name)).getText()));
        again.findViewById(R.id.real_name).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("已实名", ShadowToast.getTextOfLatestToast());
    }
}
