/*
 * Checks the port details screen against the test server: its fields, favouriting, the price link,
 * and whether starting a charge goes to payment, is refused, or first shows the unfinished-order
 * dialog. open launches the screen for a code and waits until the name is filled. started waits
 * for the next launched activity, and assertPay checks the payment intent's extras. Favourite
 * state outlives a single screen, so a second screen for the same code shows it.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static com.garvora.k9charge.ui.activity.PlantDetailsActivityTest.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.databinding.ActivityTerminalDetailsBinding;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsActivityTest {

    /**
     * A non-empty name marks the details reply as applied, so callers can read the other fields
     * without waiting again.
     */
    private static TerminalDetailsActivity open(String code) {
        TerminalDetailsActivity port = Robolectric.buildActivity(TerminalDetailsActivity.class,
                new Intent().putExtra("code", code)).setup().get();
        ActivityTerminalDetailsBinding b = binding(port);
        await(() -> b.name.length() > 0);
        return port;
    }

    private static Intent started(TerminalDetailsActivity port) {
        // Navigation may follow a network reply, hence the wait. peek leaves the intent queued so
        // the following get returns it.
        await(() -> shadowOf(port).peekNextStartedActivity() != null);
        return shadowOf(port).getNextStartedActivity();
    }

    private static void assertPay(Intent pay, String pile, String code, int type) {
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(pile, pay.getStringExtra("chargePileCode"));
        assertEquals(code, pay.getStringExtra("code"));
        // A missing chargePileType reads as 0, so an absent extra fails against the expected type.
        assertEquals(type, pay.getIntExtra("chargePileType", 0));
    }

    /** A port's fields, favourite and cancel, its station's prices; with no order open, start goes to payment. */
    @Test
    public void port() {
        TestServer.startSignedIn();
        TerminalDetailsActivity port = open("5710010101");
        ActivityTerminalDetailsBinding b = binding(port);
        assertEquals("直流快充", b.type.getText().toString());
        // The pile id is the first eight digits of the ten-digit port code: 5710010101 gives
        // 57100101.
        assertEquals("57100101", b.pileId.getText().toString());
        assertEquals("B201", b.carNo.getText().toString());
        // The trailing space is part of the shown text.
        assertEquals("国标2015 ", b.port.getText().toString());
        assertEquals("30kw-60kw", b.power.getText().toString());
        b.cbCollect.performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second screen for the same code shows the box checked, so the favourite persisted.
        ActivityTerminalDetailsBinding again = binding(open("5710010101"));
        assertTrue(again.cbCollect.isChecked());
        b.cbCollect.performClick();
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.cbCollect.isChecked());
        b.priceDetail.performClick();
        // The price link passes the station id 1001, not the port code.
        assertEquals("1001", shadowOf(port).getNextStartedActivity().getStringExtra("id"));
        b.goCharge.performClick();
        assertPay(started(port), "57100101", "5710010101", 1);
    }

    /** With no details (an unknown code), price, start and favourite do nothing. */
    @Test
    public void noDetails() {
        TestServer.startSignedIn();
        TerminalDetailsActivity port = Robolectric.buildActivity(TerminalDetailsActivity.class,
                new Intent().putExtra("code", "5799999999")).setup().get();
        // An unknown code gives the not-found toast and leaves the details empty. The clicks that
        // follow must then neither navigate nor check the box.
        await(() -> "终端不存在，请核对终端编号".equals(ShadowToast.getTextOfLatestToast()));
        ActivityTerminalDetailsBinding b = binding(port);
        b.priceDetail.performClick();
        b.goCharge.performClick();
        b.cbCollect.performClick();
        assertFalse(b.cbCollect.isChecked());
        assertNull(shadowOf(port).getNextStartedActivity());
    }

    /** A busy port does not start; with an order open, the dialog goes on to payment or to the orders. */
    @Test
    public void startRules() {
        TestServer.startSignedIn();
        TerminalDetailsActivity busy = open("5710010102");
        ((ActivityTerminalDetailsBinding) binding(busy)).goCharge.performClick();
        // Port 5710010102 is not idle, so starting is refused with this toast.
        assertEquals("当前枪的状态不是在空闲中", ShadowToast.getTextOfLatestToast());
        // Opens an order on another port straight through the view model, so an unfinished order
        // exists before the next screen opens.
        OrderPayViewModel pay = new OrderPayViewModel();
        pay.OrderPay("{\"code\":\"5710020102\",\"payWay\":3,\"money\":1000}");
        await(() -> pay.getOrderPayList().getValue() != null);

        TerminalDetailsActivity port = open("5710030101");
        // Runs once per dialog button: sure continues to payment for this port, and cancel goes to
        // the order list.
        for (int button : new int[]{R.id.sure, R.id.cancel}) {
            ((ActivityTerminalDetailsBinding) binding(port)).goCharge.performClick();
            await(() -> port.getSupportFragmentManager().findFragmentByTag("UnfinishedOrderDialog") != null);
            DialogFragment dialog = (DialogFragment) port.getSupportFragmentManager().findFragmentByTag("UnfinishedOrderDialog");
            // Nothing starts until a dialog button is chosen.
            assertNull(shadowOf(port).getNextStartedActivity());
            dialog.getView().findViewById(button).performClick();
            Intent next = shadowOf(port).getNextStartedActivity();
            if (button == R.id.sure) {
                assertPay(next, "57100301", "5710030101", 1);
            } else {
                assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
            }
            // Drains the main looper so this round's fragment work settles before the next click.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }
}
