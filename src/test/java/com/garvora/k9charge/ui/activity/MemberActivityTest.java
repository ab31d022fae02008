/*
 * Checks the member package flow with a signed-in test server before each test. The Me tab is
 * hosted in a bare FragmentActivity, and the package page is opened from it. Payment goes through
 * the real Alipay SDK, which answers unpaid here, so the test marks the order paid on the server.
 * A freshly built Me tab then shows the package as open, and its details and record pages are
 * checked. Two further tests cover tapping pay before the package loads, and receiving WeChat's
 * answer only while the page is open. The helpers text, meTab and rows are static and shared with
 * other test classes.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.ui.fragment.MeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The member package bought with the real Alipay SDK (it answers unpaid here), then paid by the test. */
@RunWith(RobolectricTestRunner.class)
public class MemberActivityTest {

    @Before
    public void start() {
        TestServer.startSignedIn();
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /**
     * Reads a TextView's current text as a String, for plain equals checks.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The Me tab in a bare activity, as the main screen holds it. */
    static FragmentActivity meTab() {
        // The fragment is committed with commitNow, so its views exist at once. The wait for the
        // profile uses the activity-scoped MainViewModel the fragment fills.
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        await(() -> ViewModelProviders.of(main).get(MainViewModel.class).getMeList().getValue() != null);
        return main;
    }

    static int rows(Activity activity, int id) {
        // The adapter's item count, which can differ from the number of row views currently laid
        // out.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void packageUnpaidByAlipayOpensOncePaidWithItsRecord() {
        FragmentActivity me = meTab();
        // Before purchase, the Me tab offers to open the package.
        assertEquals("立即开通", text(me, R.id.open));
        me.findViewById(R.id.mCl2).performClick();
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        // The package arrives asynchronously, and its count text marks it loaded before price and
        // lists are checked.
        await(() -> "共4张".equals(text(member, R.id.num)));
        assertEquals("19.9", text(member, R.id.money));
        assertEquals(2, rows(member, R.id.mRlv_discount));
        assertEquals(3, rows(member, R.id.mRlv_introduce));

        ((RecyclerView) member.findViewById(R.id.mRlv_pay)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second pay option is picked before paying. The cancel toast shows the SDK's unpaid
        // answer has come back.
        member.findViewById(R.id.go_to_pay).performClick();
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The order number is taken from the model that made the order, so the server can mark
        // exactly that order paid.
        String orderNo = ViewModelProviders.of(member).get(MemberViewModel.class).getOrderPayList().getValue().getOrderNo();
        assertTrue(ChargeServer.markPaid(orderNo));

        // A new Me tab loads the profile afresh, so it reflects the paid package.
        FragmentActivity meAgain = meTab();
        assertEquals("查看详情", text(meAgain, R.id.open));
        meAgain.findViewById(R.id.mCl2).performClick();
        OpenedMemberActivity opened = Robolectric.buildActivity(OpenedMemberActivity.class, shadowOf(meAgain).getNextStartedActivity()).setup().get();
        // Matches an expiry date in yyyy-mm-dd form, then anything, then the fixed 到期 | 不自动续费
        // suffix.
        await(() -> text(opened, R.id.text).matches("\\d{4}-\\d\\d-\\d\\d.*到期 \\| 不自动续费"));
        assertEquals("共4张", text(opened, R.id.num));
        opened.findViewById(R.id.content).performClick();
        OpenTheRecordActivity records = Robolectric.buildActivity(OpenTheRecordActivity.class,
                shadowOf(opened).getNextStartedActivity()).setup().get();
        // The record page lists the one purchase made above.
        await(() -> rows(records, R.id.mRlv) == 1);
    }

    /** Until the package has come (here the service is out of reach) 去支付 buys nothing. */
    @Test
    public void payBeforeThePackageArrivesDoesNothing() {
        // With the server stopped, the package never arrives. The pay tap must neither throw nor
        // close the page.
        ChargeServer.stop();
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        member.findViewById(R.id.go_to_pay).performClick();
        assertFalse(member.isFinishing());
    }

    /** WeChat's answer to the payment reaches the screen while it is open, and no more once it is closed. */
    @Test
    public void weChatAnswerIsHeardOnlyWhileTheScreenIsOpen() {
        ActivityController<MemberActivity> controller = Robolectric.buildActivity(MemberActivity.class).setup();
        MemberActivity member = controller.get();
        await(() -> "共4张".equals(text(member, R.id.num)));
        member.findViewById(R.id.go_to_pay).performClick();
        // The default pay option here is WeChat, and without the app the page only toasts this
        // notice.
        await(() -> "您未安装微信应用，请使用其他方式付款".equals(ShadowToast.getTextOfLatestToast()));
        LocalBroadcastManager wx = LocalBroadcastManager.getInstance(member);
        ShadowToast.reset();
        // sendBroadcastSync delivers at once, so the page's cancel toast can be checked without
        // idling the looper.
        wx.sendBroadcastSync(new Intent(Common.WXPAY_CALLBACK_BROADCAST));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // member screens of this class's other tests, never closed, answer too
        int open = ShadowToast.shownToastCount();
        controller.pause().stop().destroy();
        ShadowToast.reset();
        wx.sendBroadcastSync(new Intent(Common.WXPAY_CALLBACK_BROADCAST));
        assertEquals(open - 1, ShadowToast.shownToastCount());
    }
}
