/*
 * Checks the balance screen for the seeded user and for a freshly registered one. The seeded
 * user's screen shows the balance, the gift amount and the transaction rows newest first, each row
 * with its sign colour. The new user sees the empty notice until a top-up is marked paid on the
 * server and the screen is told by broadcast to reload. All values arrive asynchronously, so every
 * check starts with an await on text or row counts.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static com.garvora.k9charge.ui.activity.MemberActivityTest.rows;
import static com.garvora.k9charge.ui.activity.MemberActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.LoginViewModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seeded user paid two charges from the balance and got the rest of each back; a new user has none until a top-up. */
@RunWith(RobolectricTestRunner.class)
public class MeBalanceActivityTest {

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /**
     * Joins name, amount, amount colour as an int, detail and time with spaces. One assertEquals
     * then checks a whole row, including whether it is drawn as income or spending.
     */
    private static String row(MeBalanceActivity balance, int position) {
        View row = Screens.row(balance.findViewById(R.id.mRlv), position);
        TextView money = row.findViewById(R.id.money);
        return ((TextView) row.findViewById(R.id.name)).getText() + " " + money.getText() + " "
                + money.getCurrentTextColor() + " " + ((TextView) row.findViewById(R.id.detail)).getText()
                + " " + ((TextView) row.findViewById(R.id.time)).getText();
    }

    @Test
    public void showsBalanceAndTransactionsNewestFirst() {
        TestServer.startSignedIn();
        MeBalanceActivity balance = Robolectric.buildActivity(MeBalanceActivity.class, new Intent().putExtra("userId", "10001")).setup().get();
        // The balance and the four rows come from separate requests, so both are awaited together
        // before any row is read.
        await(() -> "500.0".equals(text(balance, R.id.money)) && rows(balance, R.id.mRlv) == 4);
        assertEquals("20.0", text(balance, R.id.send_money));
        // Colours are resolved from resources so they can be compared with getCurrentTextColor's
        // int.
        int orange = balance.getResources().getColor(R.color.colorOrangeFC);
        int gray = balance.getResources().getColor(R.color.colorGray2);
        // Newest first: the 19:50 refund is above the 19:28 charge, in orange with a plus sign,
        // while the charge is gray with a minus sign.
        assertEquals("充电余款退回 +14.0 " + orange + " 余额支付 2024-05-20 19:50:00", row(balance, 0));
        assertEquals("充电消费 -50.0 " + gray + " 余额支付 2024-05-20 19:28:00", row(balance, 1));
        assertEquals(View.VISIBLE, balance.findViewById(R.id.mRlv).getVisibility());
        // With rows present, the list shows and the empty notice mLl1 is hidden. The second test
        // checks the reverse.
        assertEquals(View.GONE, balance.findViewById(R.id.mLl1).getVisibility());
    }

    @Test
    public void newUserSeesTheEmptyNoticeUntilATopUp() {
        ChargeServer.start();
        // A new user is registered through the view model: a type 1 code request, then register
        // with that code. The token is stored so the screen's requests go out as this user.
        LoginViewModel login = new LoginViewModel();
        login.sendVerifyCode("{\"phone\":\"13900002222\",\"type\":1}");
        await(() -> login.getCode().getValue() != null);
        login.register("{\"phone\":\"13900002222\",\"code\":\"" + ChargeServer.sentCode("13900002222") + "\",\"password\":\"abc123\"}");
        await(() -> login.getToken().getValue() != null);
        SPUtils.setString("token", login.getToken().getValue().getData().getToken());
        MeBalanceActivity balance = Robolectric.buildActivity(MeBalanceActivity.class, new Intent().putExtra("userId", "10002")).setup().get();
        // The empty notice and the zero balance are awaited together, since they come from
        // separate answers.
        await(() -> balance.findViewById(R.id.mLl1).getVisibility() == View.VISIBLE && "0.0".equals(text(balance, R.id.money)));
        assertEquals(View.GONE, balance.findViewById(R.id.mRlv).getVisibility());

        OrderPayViewModel pay = new OrderPayViewModel();
        // The 5000 in the top-up request shows as 50.0 in the balance below.
        pay.Recharge("{\"payWay\":\"WX_APP\",\"money\":5000}");
        await(() -> pay.getOrderPayList().getValue() != null);
        // markPaid returns true here, which shows the server knew the order number the recharge
        // answer carried.
        assertTrue(ChargeServer.markPaid(pay.getOrderPayList().getValue().getOrderNo()));
        // the top-up success screen's 完成
        balance.sendBroadcast(new Intent("com.garvora.k9charge"));
        // After the broadcast, the screen reloads both the balance and the rows, and the single
        // top-up row brings the list back in place of the notice.
        await(() -> "50.0".equals(text(balance, R.id.money)) && rows(balance, R.id.mRlv) == 1);
        assertEquals(View.VISIBLE, balance.findViewById(R.id.mRlv).getVisibility());
        assertEquals(View.GONE, balance.findViewById(R.id.mLl1).getVisibility());
    }
}
