/*
 * Exercises the home tab of the main screen against test servers. It covers the located station
 * list and its order, the banner link, station details and route, picking another city, sorting by
 * price with paging, and the card for an order that is charging. sorted checks that a list is
 * non-decreasing by a key. The tests hold on to the adapter's data list and keep waiting on that
 * same list as later replies arrive.
 */
package com.garvora.k9charge.ui.fragment;

import static com.garvora.k9charge.Screens.row;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.adapter.HomeAdapter;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.mvvm.viewmodel.ChargeViewModel;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.mvvm.viewmodel.OrderPayViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.ui.activity.ChargeActivity;
import com.garvora.k9charge.ui.activity.MainActivity;
import com.garvora.k9charge.ui.activity.PlantDetailsActivity;
import com.garvora.k9charge.ui.activity.WebUpActivity;
import com.garvora.k9charge.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Returns true when no element's key is greater than the next one's, so empty and one-element
     * lists count as sorted. For keys 120, 300, 300 it returns true; for 300, 120 it returns false
     * at i = 1.
     */
    static boolean sorted(List<SearchModel.DataBean.RecordsBean> list, ToIntFunction<SearchModel.DataBean.RecordsBean> key) {
        for (int i = 1; i < list.size(); i++) {
            if (key.applyAsInt(list.get(i - 1)) > key.applyAsInt(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** Located list and recommendation, the guide, a banner link, a station, its route, a picked address. */
    @Test
    public void findStationFromHome() {
        TestServer.startSignedIn();
        MainActivity main = Screens.openMain();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        RecyclerView rlv = home.findViewById(R.id.mRlv);
        List<SearchModel.DataBean.RecordsBean> stations = ((HomeAdapter) rlv.getAdapter()).getData();
        // At least two stations plus a visible mLl1 block show that the located reply has arrived.
        await(() -> stations.size() >= 2 && home.findViewById(R.id.mLl1).getVisibility() == View.VISIBLE);
        assertTrue(sorted(stations, SearchModel.DataBean.RecordsBean::getDistance));
        // Opening home has stored firstGuide as false, so the default true does not come back.
        assertFalse(SPUtils.getBoolean("firstGuide", true));

        Banner banner = home.findViewById(R.id.banner);
        // Banner pages appear only after their data, so the click waits for a child.
        await(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // The started intent is launched to check that the web page loads the banner's link.
        WebUpActivity page = Robolectric.buildActivity(WebUpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("https://m.k9charge.example/first", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        row(rlv, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(PlantDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A row click passes that station's id as the "id" extra.
        assertEquals(stations.get(0).getId(), details.getStringExtra("id"));
        row(rlv, 0).findViewById(R.id.btn_navigation).performClick();
        assertTrue(AmapNaviPage.getInstance().getLastRoute(main).toString().contains(stations.get(0).getName()));

        home.findViewById(R.id.city).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Answers the city picker with type 2 and an address in 上海市. The list then reloads with
        // stations whose ids start with 21.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("type", 2)
                .putExtra("AddressBean", new AddressBean("021", "上海市", 31.2320, 121.4760)));
        await(() -> stations.size() >= 2 && stations.stream().allMatch(s -> s.getId().startsWith("21")));
    }

    /** By price, cheapest first; the next page asks past the last station and adds none again. */
    @Test
    public void priceSortAndNextPage() {
        ChargeServer.start();
        MainActivity main = Screens.openMain();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        RecyclerView rlv = home.findViewById(R.id.mRlv);
        List<SearchModel.DataBean.RecordsBean> stations = ((HomeAdapter) rlv.getAdapter()).getData();
        // The first page holds exactly five stations.
        await(() -> stations.size() == 5);
        MainViewModel vm = ViewModelProviders.of(main).get(MainViewModel.class);
        // first carries the first page of results, and next carries each page added by pulling up.
        MutableLiveData<ArrayList<SearchModel.DataBean.RecordsBean>> first = vm.getHomeSearchList(), next = vm.getHomeSearchSuccressList();
        View refresh = home.findViewById(R.id.mRefresh_recommend);
        // The upward drag on the refresh view asks for the next page, which comes back empty after
        // five stations.
        Screens.touch(refresh, 50, 400, 100);
        await(() -> next.getValue() != null);
        // Keeping these references lets later waits tell a new reply from the old one by identity.
        ArrayList<SearchModel.DataBean.RecordsBean> byDistance = first.getValue(), none = next.getValue();
        // the sorted first page starts the paging again: the next pull up asks for page 2
        home.findViewById(R.id.price).performClick();
        await(() -> first.getValue() != byDistance && sorted(stations, SearchModel.DataBean.RecordsBean::getChargePrice));
        Screens.touch(refresh, 50, 400, 100);
        List<ShadowLog.LogItem> asked = ShadowLog.getLogsForTag("TAG");
        // The last request logged under TAG asks for pageIndex 2, which shows the sort set paging
        // back to its first page.
        assertTrue(asked.get(asked.size() - 1).msg.contains("\"pageIndex\":2"));
        await(() -> next.getValue() != none);
        // The page after the sorted first page is empty, and the list keeps its five stations.
        assertEquals(0, next.getValue().size());
        assertEquals(5, stations.size());
    }

    /** A charging order shows on the home card, which opens its charge screen. */
    @Test
    public void chargingOrderCard() {
        TestServer.startSignedIn();
        OrderPayViewModel pay = new OrderPayViewModel();
        // Pays 5000 from the balance for port 5710010101 and then starts that order, so an order
        // is charging when the main screen opens.
        pay.OrderPay("{\"code\":\"5710010101\",\"payWay\":\"BALANCE\",\"money\":5000}");
        await(() -> pay.getOrderPayList().getValue() != null);
        String orderId = pay.getOrderPayList().getValue().getOrderNo();
        ChargeViewModel start = new ChargeViewModel();
        start.onOrderStart("{\"orderId\":\"" + orderId + "\"}");
        await(() -> start.getOrderStartList().getValue() != null);

        MainActivity main = Screens.openMain();
        View home = Screens.fragment(main, HomeFragment.class).getView();
        TextView status = home.findViewById(R.id.status);
        // A status that starts with the charging label shows the card is bound to that order.
        await(() -> status.getText().toString().startsWith("充电中"));
        home.findViewById(R.id.charge).performClick();
        // The card opens ChargeActivity with the order's id as orderId.
        home.findViewById(R.id.mCl_charge).performClick();
        Intent charge = shadowOf(main).getNextStartedActivity();
        assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals(orderId, charge.getStringExtra("orderId"));
    }
}
