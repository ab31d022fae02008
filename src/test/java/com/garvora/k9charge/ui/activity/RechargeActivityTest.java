/*
 * Drives recharging end to end against the local test server, which is signed in before each test
 * and stopped after it. The first test goes from the Me tab through the balance screen to the
 * recharge screen and pays 100 by WeChat. It then marks the order paid on the server, feeds in
 * WeChat's success answer, and checks that each screen shows the new balance. The second test
 * checks the own-amount limits and a pay attempt that comes back cancelled.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static com.garvora.k9charge.ui.activity.MemberActivityTest.meTab;
import static com.garvora.k9charge.ui.activity.MemberActivityTest.rows;
import static com.garvora.k9charge.ui.activity.MemberActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The seeded user has 500 yuan and 20 yuan given; the city offers 50, 100 (+5), 200 (+15) and 500 (+50). */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Before
    public void start() {
        TestServer.startSignedIn();
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /**
     * Waits until all four city offers are bound before returning the list, because rows looked up
     * earlier would not exist yet.
     */
    private static RecyclerView amounts(RechargeActivity recharge) {
        RecyclerView amounts = recharge.findViewById(R.id.mRlv_money);
        await(() -> amounts.getAdapter().getItemCount() == 4);
        return amounts;
    }

    @Test
    public void topUpByWeChatRaisesTheBalanceOncePaid() {
        FragmentActivity me = meTab();
        assertEquals("500.0", text(me, R.id.money));
        me.findViewById(R.id.money).performClick();
        // The click only queues an intent, so that intent is taken and built into the balance
        // screen; each later screen is opened the same way.
        MeBalanceActivity balance = Robolectric.buildActivity(MeBalanceActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        await(() -> "500.0".equals(text(balance, R.id.money)) && rows(balance, R.id.mRlv) > 0);
        // The record count before paying, so that the new recharge can be seen as exactly one more
        // row.
        int records = rows(balance, R.id.mRlv);
        balance.findViewById(R.id.recharge).performClick();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
        // Row 1 is the second offer, 100, and clicking it fills the input box.
        Screens.row(amounts(recharge), 1).findViewById(R.id.amount).performClick();
        assertEquals("100", text(recharge, R.id.et_input));
        recharge.findViewById(R.id.btn_pay).performClick();
        // No WeChat app is present on the test device, so the pay click ends in a toast saying
        // WeChat is not installed. The order already exists by then.
        await(() -> "您未安装微信应用，请使用其他方式付款".equals(ShadowToast.getTextOfLatestToast()));

        // The order number comes from the view model that the pay click filled. Marking it paid on
        // the server lets the later balance reload find the money.
        String orderNo = ViewModelProviders.of(recharge).get(OrderPayViewModel.class).getOrderPayList().getValue().getOrderNo();
        assertTrue(ChargeServer.markPaid(orderNo));
        // WeChat's answer once the payment went through
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(paid);
        // Runs the work that the success answer posted, so the success screen's start is queued on
        // the recharge screen before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
        assertEquals("充值成功", text(done, R.id.text));
        done.findViewById(R.id.sure).performClick();
        // After confirming, the balance reloads: 500 + 100 = 600, with one more record.
        await(() -> "600.0".equals(text(balance, R.id.money)) && rows(balance, R.id.mRlv) == records + 1);
        // The 100 offer gives 5, so the given amount goes from 20 to 25.
        assertEquals("25.0", text(balance, R.id.send_money));
        await(() -> "600.0".equals(text(me, R.id.money)));
    }

    @Test
    public void ownAmountIsCheckedAndAlipayAnswersUnpaid() {
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        RecyclerView amounts = amounts(recharge);
        EditText input = recharge.findViewById(R.id.et_input);
        View warning = recharge.findViewById(R.id.mLl);
        // Both 0 and 5001 are refused and show the warning, and pay then asks for an amount
        // instead of starting an order.
        input.setText("0");
        assertEquals(View.VISIBLE, warning.getVisibility());
        input.setText("5001");
        assertEquals(View.VISIBLE, warning.getVisibility());
        recharge.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());

        // a click on pay counts once in three seconds: pay on a fresh screen
        recharge = Robolectric.setupActivity(RechargeActivity.class);
        amounts = amounts(recharge);
        input = recharge.findViewById(R.id.et_input);
        Screens.row(amounts, 0).findViewById(R.id.amount).performClick();
        input.setText("88");
        assertEquals(View.GONE, recharge.findViewById(R.id.mLl).getVisibility());
        // Typing an own amount unchecks the preset offer that was picked just before.
        assertFalse(((CheckBox) Screens.row(amounts, 0).findViewById(R.id.amount)).isChecked());
        Screens.row(recharge.findViewById(R.id.mRlv_), 1).performClick();
        recharge.findViewById(R.id.btn_pay).performClick();
        await(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
}
