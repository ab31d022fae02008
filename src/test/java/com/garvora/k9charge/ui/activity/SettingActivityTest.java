package com.garvora.k9charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.garvora.k9charge.R;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Confirmed account cancellation clears every stored preference. */
    @Test
    public void cancellationClearsEveryPreference() {
        SPUtils.setString("token", "t");
        SPUtils.setBoolean("one", false);
        SPUtils.setString("city", "杭州");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.mRl3).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, SPUtils.getString("token", null));
        assertEquals(null, SPUtils.getString("city", null));
        assertTrue(SPUtils.getBoolean("one", true));
        assertTrue(setting.isFinishing());
    }
}
