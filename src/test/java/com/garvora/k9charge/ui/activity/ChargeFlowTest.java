/*
 * Runs the charging app's payment, charging and order screens under Robolectric against a local
 * server that each test starts signed in and stops afterwards. Server answers arrive
 * asynchronously, so every step waits on a visible condition through TestServer.await instead of
 * asserting at once. Most tests build their orders directly through the view models, then open the
 * screen under test and drive it by clicking views and dialog buttons. They check the intents it
 * starts, its toasts, broadcasts and list rows. Worked amounts are in fen on the wire and yuan on
 * screen, so 5000 shows as 50.0.
 */
package com.garvora.k9charge.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.ChargeViewModel;
import com.garvora.k9charge.mvvm.viewmodel.LoginViewModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;
import com.garvora.k9charge.mvvm.viewmodel.PriceDetailViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.ui.fragment.AllOrderFragment;
import com.garvora.k9charge.ui.fragment.CompletedOrderFragment;
import com.garvora.k9charge.ui.fragment.ToBeChargedOrderFragment;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Paying for a charge, charging, the order list and the order details against the local server,
 * as the seeded user (balance 500 yuan; coupon 501 takes 5 yuan off from 20 yuan).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeFlowTest {

    /**
     * Pile code sent as the "code" extra of the pay screen and as "code" in every order this class
     * places, so all orders go to the same pile.
     */
    private static final String PORT = "5710010101";

    @Before
    public void setUp() {
        // Each test starts from a fresh, signed-in server, so the orders a test places do not
        // carry into the next test.
        TestServer.startSignedIn();
    }

    @After
    public void tearDown() {
        // Stops the server so the next setUp can start it again.
        ChargeServer.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist and its
        // first requests are already sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static PayActivity openPay() {
        // The pay screen reads the pile code, the pile's own code and the pile type (1 here) from
        // these extras.
        Intent intent = new Intent().putExtra("chargePileCode", "57100101").putExtra("code", PORT).putExtra("chargePileType", 1);
        return open(PayActivity.class, intent);
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric gives the list no size by itself, so it is measured and laid out at a fixed 1080
     * by 5000 pixels. That is tall enough that all seven rows used below get bound view holders.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // Works only for a position that is laid out. A row beyond the 5000-pixel height would
        // give no holder here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapDialog(FragmentActivity activity, String tag, int id) {
        // The dialog is committed to the fragment manager asynchronously, so the main looper is
        // drained first or findFragmentByTag would not see it yet.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Clicks inside the dialog's own window, since its buttons are not in the activity's view
        // tree.
        dialog.getDialog().findViewById(id).performClick();
    }

    /** Places and pays a charge order as the pay screen does; returns its number. */
    private static String placeOrder(String payWay) {
        OrderPayViewModel pay = new OrderPayViewModel();
        // money is in fen: 5000 is the same 50 yuan that the pay screen sends for an input of 50.
        pay.OrderPay("{\"code\":\"" + PORT + "\",\"payWay\":\"" + payWay + "\",\"money\":5000}");
        // The LiveData starts out null, so a non-null value marks the server's answer.
        TestServer.await(() -> pay.getOrderPayList().getValue() != null);
        return pay.getOrderPayList().getValue().getOrderNo();
    }

    /** Waits until the server has no unfinished order of the user, as the terminal screen asks. */
    private static void awaitNoUnfinishedOrder() {
        // Up to 50 rounds. Each round asks the server once and waits for the answer, then fails
        // with "order left open" if status "0" never comes.
        for (int i = 0; i < 50; i++) {
            // A fresh view model each round, so its status starts null and the wait below only
            // ends on the new answer.
            PriceDetailViewModel vm = new PriceDetailViewModel();
            vm.orderStatus();
            TestServer.await(() -> vm.getOrderStatus().getValue() != null);
            if (vm.getOrderStatus().getValue().equals("0")) {
                return;
            }
        }
        throw new AssertionError("order left open");
    }

    /**
     * Finds the first fragment of the given class among those the activity has added. Fails with
     * the class's simple name if there is none.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void payByBalanceOpensSuccessThenChargeScreen() {
        PayActivity pay = openPay();
        RecyclerView amounts = pay.findViewById(R.id.mRlv_money);
        // The amount list is filled from the server, and four preset amounts are expected.
        TestServer.await(() -> amounts.getAdapter().getItemCount() == 4);
        // Tapping the first preset writes 50 into the input. The pay button text then follows that
        // input: 50 shows as "立即支付 ￥50.0".
        row(amounts, 0).findViewById(R.id.amount).performClick();
        assertEquals("50", text(pay, R.id.et_input));
        TestServer.await(() -> text(pay, R.id.btn_pay).equals("立即支付 ￥50.0"));

        pay.findViewById(R.id.btn_pay).performClick();
        // Paying by balance needs no outside app, so the screen finishes itself once the server
        // answers.
        TestServer.await(() -> pay.isFinishing());
        // The success screen's intent carries the new order's id, which the charge screen must
        // receive unchanged.
        Intent success = shadowOf(pay).getNextStartedActivity();
        String orderId = success.getStringExtra("orderId");
        PaySuccessActivity done = open(PaySuccessActivity.class, success);
        assertEquals("支付成功", text(done, R.id.text));
        done.findViewById(R.id.sure).performClick();
        Intent charge = shadowOf(done).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(orderId, charge.getStringExtra("orderId"));
    }

    @Test
    public void chargeStartsShowsProgressAndEnds() throws Exception {
        // The order is already paid by balance, so the charge screen opens it in the 待充电 state.
        String orderId = placeOrder("BALANCE");
        // Opened first so the test can check below that the order list closes when charging
        // completes.
        OrderActivity orders = open(OrderActivity.class, new Intent());
        ChargeActivity charge = open(ChargeActivity.class, new Intent().putExtra("orderId", orderId));
        TestServer.await(() -> text(charge, R.id.status).equals("待充电"));

        charge.findViewById(R.id.btn_start).performClick();
        // Starting needs a confirmation in the "FlameoutDialog" dialog, tapped on its sure button.
        tapDialog(charge, "FlameoutDialog", R.id.sure);
        TestServer.await(() -> text(charge, R.id.status).equals("充电中"));

        // The screen asks again every REFRESH_TIME while it shows; the server meters real time.
        Thread.sleep(1200);
        // Sleeping 1.2 s lets the server meter some energy in real time. Advancing the looper by
        // REFRESH_TIME then fires the screen's next poll, which must show more than 0.0度.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChargeActivity.REFRESH_TIME));
        TestServer.await(() -> !text(charge, R.id.quantity).equals("0.0度"));

        charge.findViewById(R.id.btn_end).performClick();
        // Ending also needs a confirmation, through the end button of "EndChargeDialog".
        tapDialog(charge, "EndChargeDialog", R.id.end);
        TestServer.await(() -> text(charge, R.id.status).equals("充电完成"));
        assertTrue(orders.isFinishing());
        // Completion sends a broadcast whose action is the app's package name, and it is the first
        // broadcast recorded.
        assertEquals("com.garvora.k9charge", shadowOf(charge.getApplication()).getBroadcastIntents().get(0).getAction());
        // Once the status is 充电完成, the same end button opens the order details for this order.
        charge.findViewById(R.id.btn_end).performClick();
        Intent info = shadowOf(charge).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(orderId, info.getStringExtra("orderId"));
    }

    @Test
    public void endedOrderIsListedCompletedWithItsPrice() {
        String orderId = placeOrder("BALANCE");
        // The order is started and ended through the view model alone, without the charge screen,
        // each call waiting for its answer before the next.
        ChargeViewModel vm = new ChargeViewModel();
        vm.onOrderStart("{\"orderId\":\"" + orderId + "\"}");
        TestServer.await(() -> vm.getOrderStartList().getValue() != null);
        vm.onOrderEnd("{\"orderId\":\"" + orderId + "\"}");
        TestServer.await(() -> vm.getOrderEndList().getValue() != null);
        vm.onOrderDetails(orderId);
        TestServer.await(() -> vm.getOrderDetailsList().getValue() != null);
        // allMoney is in fen. The details screen must show it divided by 100 with 元 appended, e.g.
        // 8000 as "80.0元".
        Integer price = vm.getOrderDetailsList().getValue().getAllMoney();

        OrderActivity orders = open(OrderActivity.class, new Intent());
        RecyclerView list = fragment(orders, CompletedOrderFragment.class).getView().findViewById(R.id.mRlv);
        // The completed tab shows three rows, two more than the single order this test placed.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // The order ended just now is listed first.
        View first = row(list, 0);
        assertEquals("已完成", ((TextView) first.findViewById(R.id.status)).getText().toString());
        first.performClick();
        Intent info = shadowOf(orders).getNextStartedActivity();
        assertEquals(orderId, info.getStringExtra("orderId"));
        OrderInfoActivity screen = open(OrderInfoActivity.class, info);
        TestServer.await(() -> text(screen, R.id.charge_money).equals(price / 100.0f + "元"));
    }

    @Test
    public void orderInfoShowsTheSeededOrderAndCopiesItsNumber() {
        // An order already on the server for the seeded user, so nothing is placed first.
        OrderInfoActivity info = open(OrderInfoActivity.class, new Intent().putExtra("orderId", "202405011000001"));
        // 40 minutes at 60 kW from 10:00: 40 kWh at 1.20 yuan power and 0.80 yuan service.
        TestServer.await(() -> text(info, R.id.charge_money).equals("80.0元"));
        // Of the 80.0 yuan total, 48.0 is electricity (40 kWh × 1.20 yuan), leaving 32.0 as
        // service (40 kWh × 0.80 yuan).
        assertEquals("48.0元", text(info, R.id.electricity_money));
        assertEquals("已完成", text(info, R.id.status));
        assertEquals("40.0度", text(info, R.id.charge_limit));
        assertEquals("40分钟", text(info, R.id.charge_time));
        // The copy button puts the order number on the system clipboard as the first item of the
        // primary clip.
        info.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202405011000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void couponLowersThePriceAndThePayment() {
        // With no amount picked or entered, paying only shows this toast, so a second, fresh pay
        // screen is opened for the rest of the test.
        openPay().findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择或输入充电金额", ShadowToast.getTextOfLatestToast());
        PayActivity pay = openPay();
        ((TextView) pay.findViewById(R.id.et_input)).setText("50");
        // Typing 50 makes the screen ask which coupons apply, and two are available at that
        // amount.
        TestServer.await(() -> text(pay, R.id.num).equals("2张可用"));

        pay.findViewById(R.id.mCl1).performClick();
        Intent picker = shadowOf(pay).getNextStartedActivity();
        // The coupon picker receives the amount in fen: 50 yuan becomes 5000.
        assertEquals(5000, picker.getIntExtra("money", 0));
        // Sends back the picker's result as if coupon 501 had been chosen.
        shadowOf(pay).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("couponId", "501"));
        // Coupon 501 takes 5 yuan off 50, so the button reads 45.0 and the discount line reads
        // -￥5.0.
        TestServer.await(() -> text(pay, R.id.btn_pay).equals("立即支付 ￥45.0"));
        assertEquals("-￥5.0", text(pay, R.id.real_time_return));

        pay.findViewById(R.id.btn_pay).performClick();
        TestServer.await(() -> pay.isFinishing());
        ChargeViewModel vm = new ChargeViewModel();
        // The started intent's orderId is used to read the underway order from the server.
        vm.onUnderwayOrderDetails(shadowOf(pay).getNextStartedActivity().getStringExtra("orderId"));
        TestServer.await(() -> vm.getUnderwayList().getValue() != null);
        // The server charged 4500 fen: 5000 less the 500 the coupon takes off.
        assertEquals(4500, (int) vm.getUnderwayList().getValue().getPayMoney());
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheirOrdersAreClosed() {
        // The expected toasts, in order, for payment rows 1 and 2, which the loop tries one after
        // the other on a fresh pay screen each time.
        String[] answers = {"您未安装微信应用，请使用其他方式付款", "支付已取消"};
        for (int type = 1; type <= 2; type++) {
            PayActivity pay = openPay();
            ((TextView) pay.findViewById(R.id.et_input)).setText("30");
            // Picks the payment way by its row in the pay-way list; row 0 is left for the balance
            // payment used elsewhere.
            row(pay.findViewById(R.id.mRlv), type).performClick();
            pay.findViewById(R.id.btn_pay).performClick();
            String answer = answers[type - 1];
            TestServer.await(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            // Neither way starts another screen, so the user stays on the pay screen.
            assertNull(shadowOf(pay).getNextStartedActivity());
            // The unpaid order must end up closed by the server before the next way is tried;
            // otherwise the next order could not be placed.
            awaitNoUnfinishedOrder();
        }
    }

    @Test
    public void orderTapsOpenTheScreenTheStatusCallsFor() {
        // Orders a closed order below a waiting one, so the all tab holds one row of each kind
        // ahead of the two older orders.
        OrderPayViewModel close = new OrderPayViewModel();
        close.CloseOrder(placeOrder("WX_APP"));
        awaitNoUnfinishedOrder();
        String waiting = placeOrder("BALANCE");
        OrderActivity orders = open(OrderActivity.class, new Intent());
        RecyclerView list = fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.mRlv);
        // Four rows: the waiting order, the closed one, and two orders the seeded user already
        // had.
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);

        // A waiting order (row 0, newest first) reopens the charge screen for that order.
        row(list, 0).performClick();
        Intent charge = shadowOf(orders).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(waiting, charge.getStringExtra("orderId"));
        // A closed order opens nothing and only explains itself in a toast.
        row(list, 1).performClick();
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertEquals("订单交易失败，请重新下单", ShadowToast.getTextOfLatestToast());
        // An older, finished order opens its details.
        row(list, 2).performClick();
        assertEquals(OrderInfoActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toBeChargedOrderCountsDownItsWindowThenTheTabAsksAgain() {
        // four closed orders, listed in 全部 after the waiting one, so that its rows outnumber the
        // five holders the list keeps for rebinding
        OrderPayViewModel close = new OrderPayViewModel();
        // Each closed order must be gone from the server before the next is placed, hence the wait
        // inside the loop.
        for (int i = 0; i < 4; i++) {
            close.CloseOrder(placeOrder("WX_APP"));
            awaitNoUnfinishedOrder();
        }
        String orderId = placeOrder("BALANCE");
        // Moves the order's time back 60 seconds. Against a window that two seconds before its end
        // is 298 seconds old, i.e. 300 seconds, that leaves 240, shown as 4:00 or, if a second
        // passes, 3:5x.
        assertTrue(ChargeServer.ageOrder(orderId, 60));
        OrderActivity orders = open(OrderActivity.class, new Intent());
        ToBeChargedOrderFragment waiting = fragment(orders, ToBeChargedOrderFragment.class);
        RecyclerView list = waiting.getView().findViewById(R.id.mRlv);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        TextView time = row(list, 0).findViewById(R.id.time);
        TestServer.await(() -> time.getText().length() > 0);
        // The countdown text is shown as minutes:seconds followed by 秒后订单关闭.
        assertTrue(time.getText().toString(), time.getText().toString().matches("(4:00|3:5\\d)秒后订单关闭"));
        // in 全部 each tick shows it in the order's own row alone, counted from that order's time
        RecyclerView all = fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.mRlv);
        // Seven rows: four closed orders, the waiting one and the two earlier ones. That is enough
        // that holders are reused, so a stale countdown in another row would show up.
        TestServer.await(() -> all.getAdapter().getItemCount() == 7);
        for (int tick = 0; tick < 4; tick++) {
            // Each loop advances the main looper one second so the countdown ticks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String first = ((TextView) row(all, 0).findViewById(R.id.time)).getText().toString();
            assertTrue(first, first.matches("(4:00|3:[0-5]\\d)秒后订单关闭"));
            // Every other row must show an empty time, including rows rebound from a holder that
            // once showed the countdown.
            for (int i = 1; i < 7; i++) {
                assertEquals("", ((TextView) row(all, i).findViewById(R.id.time)).getText().toString());
            }
        }

        // two seconds left of the window: when it ends the tab asks again, and the server has closed it
        assertTrue(ChargeServer.ageOrder(orderId, 298));
        // Asking again now loads the order with two seconds left, so its countdown ends shortly.
        waiting.initSearch();
        View empty = waiting.getView().findViewById(R.id.mLl);
        // Time only moves when the looper is advanced, so each poll moves it 100 ms and checks
        // whether the empty view is showing.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return empty.getVisibility() == View.VISIBLE;
        });
        // The tab's own request after the window ended returns no order, so its list is empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyOrderTabsShowTheOrdersARefreshBrings() {
        LoginViewModel login = new LoginViewModel();
        // Registers a new phone number so the tabs belong to a user with no orders yet. The
        // verification code is read back from the server, not from a message.
        login.sendVerifyCode("{\"phone\":\"13900003333\",\"type\":1}");
        TestServer.await(() -> login.getCode().getValue() != null);
        login.register("{\"phone\":\"13900003333\",\"code\":\"" + ChargeServer.sentCode("13900003333") + "\",\"password\":\"abc123\"}");
        TestServer.await(() -> login.getToken().getValue() != null);
        // Stores the new user's token, so the requests of the order screen opened next are made as
        // that user.
        SPUtils.setString("token", login.getToken().getValue().getData().getToken());
        OrderActivity orders = open(OrderActivity.class, new Intent());
        ToBeChargedOrderFragment waiting = fragment(orders, ToBeChargedOrderFragment.class);
        CompletedOrderFragment completed = fragment(orders, CompletedOrderFragment.class);
        // Both tabs must show their empty view mLl once their first empty answers arrive.
        TestServer.await(() -> waiting.getView().findViewById(R.id.mLl).getVisibility() == View.VISIBLE
                && completed.getView().findViewById(R.id.mLl).getVisibility() == View.VISIBLE);

        // Placed as WX_APP and never paid, so it waits in the to-be-charged tab until the refresh
        // below.
        String orderId = placeOrder("WX_APP");
        // The tab only shows the new order after being asked again; it does not refresh by itself.
        waiting.initSearch();
        TestServer.await(() -> ((RecyclerView) waiting.getView().findViewById(R.id.mRlv)).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, waiting.getView().findViewById(R.id.mLl).getVisibility());
        // The order is marked paid on the server so it can be started and ended like a balance
        // order.
        assertTrue(ChargeServer.markPaid(orderId));
        ChargeViewModel vm = new ChargeViewModel();
        vm.onOrderStart("{\"orderId\":\"" + orderId + "\"}");
        TestServer.await(() -> vm.getOrderStartList().getValue() != null);
        vm.onOrderEnd("{\"orderId\":\"" + orderId + "\"}");
        TestServer.await(() -> vm.getOrderEndList().getValue() != null);
        // Asked again, the completed tab hides the empty view and lists the one ended order.
        completed.initSearch();
        TestServer.await(() -> ((RecyclerView) completed.getView().findViewById(R.id.mRlv)).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, completed.getView().findViewById(R.id.mLl).getVisibility());
    }

    @Test
    public void allTabAsksForItsOwnOrdersAgainWhenTheWindowEnds() {
        String orderId = placeOrder("BALANCE");
        OrderActivity orders = open(OrderActivity.class, new Intent());
        AllOrderFragment allTab = fragment(orders, AllOrderFragment.class);
        RecyclerView all = allTab.getView().findViewById(R.id.mRlv);
        RecyclerView waiting = fragment(orders, ToBeChargedOrderFragment.class).getView().findViewById(R.id.mRlv);
        // After the one new order, the all tab lists three orders and the to-be-charged tab one.
        TestServer.await(() -> all.getAdapter().getItemCount() == 3 && waiting.getAdapter().getItemCount() == 1);
        // 全部 alone learns that two seconds are left; when they end it lists the order closed
        assertTrue(ChargeServer.ageOrder(orderId, 298));
        // Only the all tab is asked again, now with two seconds left on the order.
        allTab.initSearch();
        // The all tab's own refresh, after the window ends, shows the first row as 交易失败.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "交易失败".equals(((TextView) row(all, 0).findViewById(R.id.status)).getText().toString());
        });
        // The to-be-charged tab was not asked again, so it still lists the order.
        assertEquals(1, waiting.getAdapter().getItemCount());
    }
}
