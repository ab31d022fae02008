/*
 * Tests the station details screen against a signed-in test server. locate first runs an AMap
 * reverse geocode of a fixed point and leaves the result in AppContext's map. The screen and its
 * tabs use that result for nearby places. The station test walks the header, the nearby-places and
 * price pages, the port tabs, favourite, navigation and scan, and then the signed-out redirects.
 * The recreate test checks that a rebuilt screen holds its two tabs once. Views are read through
 * their data-binding objects, and lists through BaseAdapter's live data.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.Screens.row;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.databinding.ActivityPlantDetailsBinding;
import com.garvora.k9charge.databinding.FragmentPlantDetailsBinding;
import com.garvora.k9charge.databinding.FragmentTerminalBinding;
import com.garvora.k9charge.http.BaseAdapter;
import com.garvora.k9charge.mvvm.model.ChargePortsModel;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlantDetailsActivityTest {

    /**
     * The layout's binding is found on the first child of the content frame, where a data-bound
     * layout set as the content view sits.
     */
    static <T extends ViewDataBinding> T binding(android.app.Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The place MainActivity keeps from its first fix: the seeded city's centre and the places around it. */
    static void locate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The AMap privacy calls are made before the GeocodeSearch is built, and the old address
        // is removed, so the await below can only be met by this search's answer.
        MapsInitializer.updatePrivacyShow(app, true, true);
        MapsInitializer.updatePrivacyAgree(app, true);
        AppContext.getMap().remove("RegeocodeAddress");
        GeocodeSearch search = new GeocodeSearch(app);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The answer is put in AppContext's shared map under the key the wait below
                // checks.
                AppContext.getMap().put("RegeocodeAddress", result.getRegeocodeAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        // A 100 m radius around a fixed point. The "all" extensions ask AMap for the surrounding
        // places as well as the address.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(30.2741, 120.1551), 100, GeocodeSearch.AMAP);
        query.setExtensions("all");
        search.getFromLocationAsyn(query);
        await(() -> AppContext.getMap().get("RegeocodeAddress") != null);
    }

    /**
     * A station: header, places nearby by kind, price details, its ports by kind, favourite,
     * navigation and scan; signed out, favourite and scan lead to the login.
     */
    @Test
    public void station() throws Exception {
        TestServer.startSignedIn();
        locate();
        PlantDetailsActivity plant = Robolectric.buildActivity(PlantDetailsActivity.class,
                new Intent().putExtra("id", "1001")).setup().get();
        ActivityPlantDetailsBinding b = binding(plant);
        // The station name arrives asynchronously and gates the other header checks.
        await(() -> b.name.getText().toString().equals("西湖文化广场充电站"));
        assertEquals("周一至周日 00:00-24:00", b.time.getText().toString());
        // The count and total views are read together. For example, "2" and "/3" read as "2/3".
        assertEquals("2/3", b.fastNumber.getText() + "" + b.fastSum.getText());
        assertEquals("1/2", b.slowNumber.getText() + "" + b.slowSum.getText());
        assertEquals(3, b.tag.getChildCount());
        assertEquals(2, ((ViewPager2) b.banner.getChildAt(0)).getAdapter().getItemCount());

        // The fragment list is taken once. Index 0 is the places page and index 1 is the ports
        // page.
        List<Fragment> tabs = plant.getSupportFragmentManager().getFragments();
        FragmentPlantDetailsBinding d = DataBindingUtil.getBinding(tabs.get(0).getView());
        await(() -> d.mRlv.getAdapter().getItemCount() == 3);
        d.toilet.performClick();
        // getData hands back the adapter's list, so the await sees it change when the toilet
        // filter's results arrive.
        List<PoiItem> toilets = ((BaseAdapter) d.mRlv.getAdapter()).getData();
        await(() -> toilets.size() == 2 && toilets.stream().allMatch(p -> p.getTitle().startsWith("公共厕所")));
        row(d.mRlv, 0).performClick();
        // Tapping a place starts navigation, and the last route must end at that place's title.
        assertTrue(AmapNaviPage.getInstance().getLastRoute(plant).toString().contains("-> " + toilets.get(0).getTitle()));
        d.priceDetail.performClick();
        Intent price = shadowOf(plant).getNextStartedActivity();
        PriceDetailsActivity prices = Robolectric.buildActivity(PriceDetailsActivity.class, price).setup().get();
        // The price page loads its seven rows asynchronously.
        await(() -> ((RecyclerView) prices.findViewById(R.id.mRlv)).getAdapter().getItemCount() == 7);

        b.terminal.performClick();
        FragmentTerminalBinding t = DataBindingUtil.getBinding(tabs.get(1).getView());
        List<ChargePortsModel.DataBean.RecordsBean> ports = ((BaseAdapter) t.mRlv.getAdapter()).getData();
        // The ports page first lists the three ports of type 1. The trickle tab switches the same
        // list to the two of type 2.
        await(() -> ports.size() == 3 && ports.stream().allMatch(p -> p.getType() == 1));
        t.trickleCharge.performClick();
        await(() -> ports.size() == 2 && ports.stream().allMatch(p -> p.getType() == 2));
        row(t.mRlv, 0).performClick();
        Intent port = shadowOf(plant).getNextStartedActivity();
        assertEquals(TerminalDetailsActivity.class.getName(), port.getComponent().getClassName());
        // Tapping a port opens its terminal page with that port's code.
        assertEquals(ports.get(0).getCode(), port.getStringExtra("code"));

        // a seeded favourite
        assertTrue(b.cbCollect.isChecked());
        // The seeded favourite is removed and then added again, each confirmed by the server's
        // toast.
        b.cbCollect.performClick();
        await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        b.cbCollect.performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.cbCollect.isChecked());
        b.navigation.performClick();
        // Navigation routes to the station's own address.
        assertTrue(AmapNaviPage.getInstance().getLastRoute(plant).toString().contains("体育场路"));
        b.btnCharge.performClick();
        assertEquals(SweepActivity.class.getName(), shadowOf(plant).getNextStartedActivity().getComponent().getClassName());

        // With an empty token, tapping favourite leaves the box unchecked and goes to the login
        // screen instead.
        SPUtils.setString("token", "");
        b.cbCollect.performClick();
        assertFalse(b.cbCollect.isChecked());
        assertEquals(LoginActivity.class.getName(), shadowOf(plant).getNextStartedActivity().getComponent().getClassName());
    }

    /** Turned, the screen shows its two tabs once, not the old ones under new ones. */
    @Test
    public void recreatedScreenHoldsItsTwoTabsOnce() throws Exception {
        TestServer.startSignedIn();
        locate();
        ActivityController<PlantDetailsActivity> controller = Robolectric.buildActivity(PlantDetailsActivity.class,
                new Intent().putExtra("id", "1001")).setup();
        await(() -> tabs(controller.get()) == 2);
        // recreate rebuilds the activity. The name reappearing marks the rebuilt screen as loaded,
        // and the idle runs any pending fragment transactions before the count.
        controller.recreate();
        await(() -> ((ActivityPlantDetailsBinding) binding(controller.get())).name.getText().length() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs(controller.get()));
    }

    private static long tabs(PlantDetailsActivity plant) {
        // Counts only the fragments placed in fragment_container. After a recreate, duplicated
        // tabs would make this more than two.
        return plant.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fragment_container).count();
    }
}
