/*
 * Tests the welfare list inside the community screen and where its rows lead: the member page, a
 * web page, or a share screen with coupons whose share dialog reports that the chat app is
 * missing. The server is started signed in before each test and stopped after it. Which offers
 * show depends on the stored cityCode, so the list is refreshed after it is set.
 */
package com.garvora.k9charge.ui.fragment;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.ui.activity.MemberActivity;
import com.garvora.k9charge.ui.activity.ShareActivity;
import com.garvora.k9charge.ui.activity.WebUpActivity;
import com.garvora.k9charge.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest {

    @Before
    public void start() {
        TestServer.startSignedIn();
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    @Test
    public void cityWelfareOpensMemberShareOrItsPageAndShareMeetsNoWeChat() {
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        CommunityFragment community = new CommunityFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, community).commitNow();
        // Idles the looper so the tabs' child fragments are attached before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("全部福利", ((TabLayout) community.getView().findViewById(R.id.mTab)).getTabAt(0).getText());
        // The first child fragment is the welfare list under the 全部福利 tab.
        WelfareFragment welfare = (WelfareFragment) community.getChildFragmentManager().getFragments().get(0);
        RecyclerView rlv = welfare.getView().findViewById(R.id.recycleview);
        // no city known: only the offers of every city
        await(() -> rlv.getAdapter().getItemCount() == 2);
        // With cityCode 0571 stored, a downward drag refreshes the list and a third offer appears.
        SPUtils.setString("cityCode", "0571");
        Screens.touch(welfare.getView().findViewById(R.id.mRefresh), 50, 100, 600);
        await(() -> rlv.getAdapter().getItemCount() == 3);

        // Row 0 opens membership, row 2 a web page with its "url" extra, and row 1 the share
        // screen with id 902.
        Screens.row(rlv, 0).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.row(rlv, 2).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebUpActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://m.k9charge.example/night", page.getStringExtra("url"));
        Screens.row(rlv, 1).performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals("902", invite.getStringExtra("id"));

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, invite).setup().get();
        RecyclerView coupons = share.findViewById(R.id.recycleview);
        await(() -> coupons.getAdapter().getItemCount() == 2);
        // Both the coupons and the user's profile must be in before share is tapped.
        await(() -> ViewModelProviders.of(share).get(MainViewModel.class).getMeList().getValue() != null);
        share.findViewById(R.id.shareTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("ShareDialog");
        // With no chat app installed, the friend target shows the not-installed toast.
        dialog.getDialog().findViewById(R.id.wx_friend).performClick();
        assertEquals("检测到未安装微信，无法进行分享", ShadowToast.getTextOfLatestToast());
    }
}
