/*
 * Opens the coupon screen from the Me tab and for a payment, against a local server started signed
 * in for each test, and checks the usable and unusable lists. For a payment, the screen gets the
 * pile type and amount in fen through its intent and shows only the coupons that fit both. It
 * returns the picked coupon's id as the activity result.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.mvvm.viewmodel.MemberViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.ui.fragment.NoUseCouponFragment;
import com.garvora.k9charge.ui.fragment.UseCouponFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seeded user holds 满20减5 (any pile), 8.8折 (any pile) and an expired 快充满50减10 (pile type 1). */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Before
    public void start() {
        TestServer.startSignedIn();
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    private static CouponActivity open(Intent intent) {
        return Robolectric.buildActivity(CouponActivity.class, intent).setup().get();
    }

    /**
     * Extra "type" set to 1 together with the pile type and the amount in fen; this is the form
     * the pay screen is checked against in the payment test.
     */
    private static Intent forPay(int chargePileType, int money) {
        return new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class)
                .putExtra("type", 1).putExtra("chargePileType", chargePileType).putExtra("money", money);
    }

    /**
     * Returns the view of the first added fragment of the given class, failing if none is added.
     */
    private static View page(CouponActivity activity, Class<? extends Fragment> kind) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(kind);
    }

    private static RecyclerView list(CouponActivity activity, Class<? extends Fragment> kind) {
        return page(activity, kind).findViewById(R.id.mRlv);
    }

    private static int usable(CouponActivity activity) {
        RecyclerView rlv = list(activity, UseCouponFragment.class);
        // Waits for at least one row, so a screen whose list stays empty would make this wait fail
        // rather than return 0.
        await(() -> rlv.getAdapter().getItemCount() > 0);
        return rlv.getAdapter().getItemCount();
    }

    @Test
    public void meTabOpensUsableAndUnusableTabs() {
        // The Me tab, built by the member screen tests, shows two coupons: the live ones, not the
        // expired one.
        FragmentActivity me = MemberActivityTest.meTab();
        assertEquals("2", MemberActivityTest.text(me, R.id.discount_num));
        me.findViewById(R.id.Ll3).performClick();
        CouponActivity coupons = open(shadowOf(me).getNextStartedActivity());
        TabLayout tab = coupons.findViewById(R.id.mTab);
        // The first tab's title counts the usable coupons.
        assertEquals("可使用(2)", tab.getTabAt(0).getText());
        assertEquals(2, usable(coupons));
        // The expired coupon is the only one in the unusable tab.
        await(() -> list(coupons, NoUseCouponFragment.class).getAdapter().getItemCount() == 1);
        // Opened from the Me tab, the usable page keeps mCl hidden.
        assertEquals(View.GONE, page(coupons, UseCouponFragment.class).findViewById(R.id.mCl).getVisibility());
    }

    @Test
    public void paymentSeesCouponsOfItsPileTypeAndPriceAndGetsThePickedOne() {
        MemberViewModel member = new MemberViewModel();
        // Buys package 801 and marks its order paid on the server, which adds the package's
        // coupons without any payment app.
        member.onCouponPay("{\"giftId\":\"801\",\"payWay\":\"ALI_APP\"}");
        await(() -> member.getOrderPayList().getValue() != null);
        // the package adds two 满20减5 and two live 快充满50减10
        assertTrue(ChargeServer.markPaid(member.getOrderPayList().getValue().getOrderNo()));

        // Pile type 2 at 60 yuan: the two any-pile coupons plus the two new 满20减5 make 4. The
        // type-1 快充 coupons do not count.
        assertEquals(4, usable(open(forPay(2, 6000))));
        // Pile type 1 also takes the two live 快充满50减10, making 6.
        assertEquals(6, usable(open(forPay(1, 6000))));
        // At 10 yuan, 满20减5 (needs 20) and 快充满50减10 (needs 50) drop out, so only 8.8折 is left.
        CouponActivity pay = open(forPay(1, 1000));
        assertEquals(1, usable(pay));
        // Selecting the row's radio and then sure returns the pick to the caller.
        Screens.row(list(pay, UseCouponFragment.class), 0).findViewById(R.id.select_radio).performClick();
        page(pay, UseCouponFragment.class).findViewById(R.id.sure).performClick();
        // The result is RESULT_OK, with the only usable coupon's id 502 under "couponId".
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("502", shadowOf(pay).getResultIntent().getStringExtra("couponId"));
    }
}
