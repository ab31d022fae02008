package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.MeViewModel;
import com.garvora.k9charge.server.ChargeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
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
        TestServer.startSignedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = File.createTempFile("avatar", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);

        MeInfoActivity activity = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        MeViewModel model = ViewModelProviders.of(activity).get(MeViewModel.class);
        await(() -> model.getOssList().getValue() != null && model.getMeList().getValue() != null);
        activity.findViewById(R.id.mCl).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        await(() -> String.valueOf(model.getMeList().getValue().getOssAvatar()).contains("/tmp/"));
        try (InputStream in = new URL(model.getMeList().getValue().getOssAvatar()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
