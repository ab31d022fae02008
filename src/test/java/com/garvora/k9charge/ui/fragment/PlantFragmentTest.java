/*
 * Tests the nearby-stations map tab: markers and their card, the distance filter, the filter
 * screen and its kept choice, picking a city and relocating, and startup while signed out at a
 * fixed location. openMap runs before each test: it signs in, opens the main screen, switches to
 * the map tab and waits for at least three stations. main, map and stations are shared by the
 * tests. stations is the list adapter's data, which later waits watch for each new query's
 * results.
 */
package com.garvora.k9charge.ui.fragment;

import static com.garvora.k9charge.Screens.row;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.adapter.HomeAdapter;
import com.garvora.k9charge.adapter.MapAdapter;
import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.custom.TagView;
import com.garvora.k9charge.mvvm.model.MapInfoModel;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.ui.activity.MainActivity;
import com.garvora.k9charge.ui.activity.ScreenActivity;
import com.garvora.k9charge.utils.SPUtils;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class PlantFragmentTest {
    private MainActivity main;
    private View map;
    /**
     * The adapter's own list is held here, so every wait on it sees the latest query.
     */
    private List<SearchModel.DataBean.RecordsBean> stations;

    @Before
    public void openMap() {
        TestServer.startSignedIn();
        main = Screens.openMain();
        main.findViewById(R.id.nearby_charge).performClick();
        map = Screens.fragment(main, PlantFragment.class).getView();
        stations = ((HomeAdapter) ((RecyclerView) map.findViewById(R.id.mRlv)).getAdapter()).getData();
        await(() -> stations.size() >= 3);
    }

    /** A station's marker opens its card and route; the distance choice narrows the list. */
    @Test
    public void markerCardAndDistance() {
        MapView mapView = map.findViewById(R.id.map);
        RecyclerView card = map.findViewById(R.id.mRlv_map);
        List<MapInfoModel.DataBean> shown = ((MapAdapter) card.getAdapter()).getData();
        SearchModel.DataBean.RecordsBean nearest = stations.get(0);
        // the first fix brings the camera to the street level, where the stations' markers lie apart
        await(() -> mapView.getMap().getCameraPosition().zoom == 17f);
        // Latitude and longitude come as strings and are parsed to find the station's point on
        // screen.
        LatLng point = new LatLng(Double.parseDouble(nearest.getLatitude()), Double.parseDouble(nearest.getLongitude()));
        // Repeats the tap, 4 pixels above the station's point, until the card holds exactly one
        // station, since the first taps may land before the map is ready.
        await(() -> {
            Point at = mapView.getMap().getProjection().toScreenLocation(point);
            Screens.touch(mapView, at.x, at.y - 4, at.y - 4);
            return shown.size() == 1;
        });
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(nearest.getId(), shown.get(0).getId());
        row(card, 0).findViewById(R.id.btn_navigation).performClick();
        // The route given to the navigation page names the nearest station.
        assertTrue(AmapNaviPage.getInstance().getLastRoute(main).toString().contains(nearest.getName()));

        map.findViewById(R.id.distance).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup.getContentView().findViewById(R.id.mRlv), 0).findViewById(R.id.text).performClick();
        // The popup's first choice keeps only stations whose distance is at most 1000.
        await(() -> stations.size() >= 1 && stations.stream().allMatch(s -> s.getDistance() <= 1000));
    }

    /** The filter screen's tags come back to the map and narrow its query; a kept choice fills the screen again. */
    @Test
    public void filterScreenNarrowsTheQuery() {
        map.findViewById(R.id.screen).performClick();
        Intent toScreen = shadowOf(main).getNextStartedActivityForResult().intent;
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class, toScreen).setup().get();
        RecyclerView groups = screen.findViewById(R.id.mRlv);
        // Waits for all three tag groups to load.
        await(() -> groups.getAdapter().getItemCount() == 3);
        // 场站服务: 24小时营业 is tag 3
        ((TagFlowLayout) row(groups, 1).findViewById(R.id.tag)).getChildAt(0).performClick();
        ((CheckBox) screen.findViewById(R.id.cb_login)).setChecked(true);
        // Confirming finishes the screen. Its result is then handed back to the map by hand,
        // because the two activities were built separately.
        screen.findViewById(R.id.sure).performClick();
        await(screen::isFinishing);
        shadowOf(main).receiveResult(toScreen, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Only stations tagged 24小时营业 come back, at least two of them.
        await(() -> stations.size() >= 2 && stations.stream().allMatch(s -> s.getTags().contains("24小时营业")));

        // the choice was kept: a screen opened with none shows it
        ScreenActivity again = Robolectric.setupActivity(ScreenActivity.class);
        RecyclerView kept = again.findViewById(R.id.mRlv);
        // The fresh screen restores both the checkbox and the first tag of the second group.
        await(() -> ((CheckBox) again.findViewById(R.id.cb_login)).isChecked() && kept.getAdapter().getItemCount() == 3);
        assertTrue(((TagView) ((TagFlowLayout) row(kept, 1).findViewById(R.id.tag)).getChildAt(0)).isChecked());
    }

    /** After 人民广场地铁站 in 上海市 was picked, 定位 queries the located city again. */
    @Test
    public void relocatingQueriesTheLocatedCity() {
        // the map's first queries are all answered before the pick
        Dispatcher calls = OkGo.getOkHttpClient().dispatcher();
        // Waits for an idle main looper and no queued or running HTTP calls, so no earlier reply
        // can land after the pick's reply.
        await(() -> shadowOf(Looper.getMainLooper()).isIdle() && calls.queuedCallsCount() + calls.runningCallsCount() == 0);
        map.findViewById(R.id.city).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("type", 2)
                .putExtra("AddressBean", new AddressBean("021", "上海市", 31.2329, 121.4758)));
        // Three 上海市 stations, with ids starting 21, replace the list.
        await(() -> stations.size() == 3 && stations.stream().allMatch(s -> s.getId().startsWith("21")));
        map.findViewById(R.id.location).performClick();
        // 定位 queries the located city again, giving five stations with ids starting 10.
        await(() -> stations.size() == 5 && stations.stream().allMatch(s -> s.getId().startsWith("10")));
    }

    /** On a street with no place within 100 m the map settles on the fix, and 当前位置 keeps the screen up. */
    @Test
    public void locatedWhereNoPlaceIsNear() {
        // opened signed out, then signed in
        String token = SPUtils.getString("token", "");
        // The token is blanked so the map opens signed out, and it is put back before the city
        // pick.
        SPUtils.setString("token", "");
        // Sets the fix through this property. It is cleared in finally so other tests keep their
        // default.
        System.setProperty("k9charge.location", "30.2800,120.1700");
        try {
            MainActivity bare = Screens.openMain();
            bare.findViewById(R.id.nearby_charge).performClick();
            View there = Screens.fragment(bare, PlantFragment.class).getView();
            MapView mapView = there.findViewById(R.id.map);
            // Zoom 17 with an idle looper shows the map has settled on the fix.
            await(() -> mapView.getMap().getCameraPosition().zoom == 17f && shadowOf(Looper.getMainLooper()).isIdle());
            // the user picks the device's location as the city
            SPUtils.setString("token", token);
            there.findViewById(R.id.city).performClick();
            Intent pick = shadowOf(bare).getNextStartedActivityForResult().intent;
            // Answers the picker with type 1 and no address.
            shadowOf(bare).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("type", 1));
            shadowOf(Looper.getMainLooper()).idle();
            // The city label then reads 杭州市.
            assertEquals("杭州市", ((TextView) there.findViewById(R.id.city)).getText().toString());
        } finally {
            System.clearProperty("k9charge.location");
        }
    }
}
