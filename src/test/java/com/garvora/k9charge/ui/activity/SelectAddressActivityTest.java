/*
 * Tests address picking. A city is chosen from the city list, and a place is searched in that city
 * and returned to the caller. A later visit shows the saved history, which the clear button
 * empties.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.Screens.row;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.PoiItem;
import com.garvora.k9charge.R;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.adapter.SelectAddressAdapter;
import com.garvora.k9charge.bean.AddressBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    /** A city from the city list, a place searched in it, saved and handed back; the history clears. */
    @Test
    public void pickCityThenPlace() {
        TestServer.startSignedIn();
        // The AMap SDK needs privacy display and consent recorded before its search services
        // answer.
        MapsInitializer.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        MapsInitializer.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        SelectAddressActivity select = Robolectric.setupActivity(SelectAddressActivity.class);
        RecyclerView places = select.findViewById(R.id.mRlv_address);
        await(() -> places.getAdapter().getItemCount() >= 2);

        select.findViewById(R.id.city).performClick();
        // The request intent is kept so that the city screen's result can be fed back to this
        // screen with it.
        Intent toCities = shadowOf(select).getNextStartedActivityForResult().intent;
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, toCities).setup().get();
        RecyclerView groups = cities.findViewById(R.id.mRlv);
        // There are three letter groups, so index 2 is S.
        await(() -> groups.getAdapter().getItemCount() == 3);
        // under B, H and S: 北京市, 杭州市, 上海市
        row(row(groups, 2).findViewById(R.id.mRlv), 0).performClick();
        Intent city = shadowOf(cities).getResultIntent();
        assertEquals("上海市", city.getStringExtra("city"));
        // receiveResult passes the chosen city back to the address screen, which relabels its city
        // button.
        shadowOf(select).receiveResult(toCities, Activity.RESULT_OK, city);
        assertEquals("上海市", ((TextView) select.findViewById(R.id.city)).getText().toString());

        ((TextView) select.findViewById(R.id.et_search)).setText("人民");
        List<PoiItem> found = ((SelectAddressAdapter) places.getAdapter()).getData();
        // Every result must lie in the chosen city and contain the keyword in its title or
        // snippet, which shows the search is scoped to that city.
        await(() -> found.size() >= 2 && found.stream().allMatch(p -> "上海市".equals(p.getCityName())
                && (p.getTitle() + p.getSnippet()).contains("人民")));
        row(places, 0).performClick();
        // Picking a place finishes the screen, and after that its result intent holds the pick.
        await(select::isFinishing);
        Intent result = shadowOf(select).getResultIntent();
        assertEquals(2, result.getIntExtra("type", 0));
        assertEquals("021", result.<AddressBean>getParcelableExtra("AddressBean").getCityCode());

        SelectAddressActivity again = Robolectric.setupActivity(SelectAddressActivity.class);
        RecyclerView saved = again.findViewById(R.id.mRlv);
        // A fresh screen shows the place just picked as the only saved record.
        await(() -> saved.getAdapter().getItemCount() == 1);
        again.findViewById(R.id.clear).performClick();
        // Clearing empties the history at once, with no wait.
        assertEquals(0, saved.getAdapter().getItemCount());
    }
}
