/*
 * Tests the station search screen, which each test opens from the home screen's search button as
 * the signed-in seeded user. The tests cover the recently used list, keyword results that open
 * details or a route, the search history, and the hot keyword used for an empty box. They also
 * cover a navigate press when no place is around the device.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.Screens.row;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.navi.AmapNaviPage;
import com.garvora.k9charge.R;
import com.garvora.k9charge.Screens;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.adapter.SearchAdapter;
import com.garvora.k9charge.custom.TagFlowLayout;
import com.garvora.k9charge.mvvm.model.SearchModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private SearchActivity search;
    private EditText box;
    private List<SearchModel.DataBean.RecordsBean> found;

    @Before
    public void openFromHome() {
        TestServer.startSignedIn();
        MainActivity main = Screens.openMain();
        await(() -> main.findViewById(R.id.search) != null);
        main.findViewById(R.id.search).performClick();
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        box = search.findViewById(R.id.et_search);
        // The adapter's list is taken once and read by the awaits below, so those awaits see
        // results only as this same list object fills.
        found = ((SearchAdapter) ((RecyclerView) search.findViewById(R.id.mRlv)).getAdapter()).getData();
    }

    /** Recently used stations; a keyword's stations, one opened and routed to; the record searched again. */
    @Test
    public void searchByKeyword() {
        RecyclerView used = search.findViewById(R.id.mRlv_use);
        await(() -> used.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, search.findViewById(R.id.tag).getVisibility());
        box.setText("充电站");
        // The keyword matches five seeded stations.
        await(() -> found.size() == 5);
        RecyclerView results = search.findViewById(R.id.mRlv);
        row(results, 0).performClick();
        // A row click starts the details screen and passes that station's id as the id extra.
        assertEquals(found.get(0).getId(), shadowOf(search).getNextStartedActivity().getStringExtra("id"));
        row(results, 1).findViewById(R.id.btn_navigation).performClick();
        // The navigate button hands a route to the navigation page, and the route's text names the
        // chosen station.
        assertTrue(AmapNaviPage.getInstance().getLastRoute(search).toString().contains(found.get(1).getName()));

        search.findViewById(R.id.cancel).performClick();
        // Cancel brings back the panel that was shown before the search.
        assertEquals(View.VISIBLE, search.findViewById(R.id.mCl).getVisibility());
        TagFlowLayout records = search.findViewById(R.id.tag);
        await(() -> records.getChildCount() == 1);
        // the history was empty when the screen opened, and shows now that it has a record
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.hint).getVisibility());
        // Clicking the record fills the box with its keyword, which runs the same search again.
        records.getChildAt(0).performClick();
        assertEquals("充电站", box.getText().toString());
        await(() -> found.size() == 5);
    }

    /** Where no place is around the device, a station's navigate button opens no route. */
    @Test
    public void navigateWithNoPlaceAroundOpensNothing() {
        try {
            // The location override is a JVM-wide system property, so the finally block clears it
            // for the tests that follow.
            System.setProperty("k9charge.location", "30.2700,120.1400");
            // Moves the main looper's clock five seconds on, so delayed work runs with the
            // overridden location before the search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            box.setText("充电站");
            await(() -> !found.isEmpty());
            row(search.findViewById(R.id.mRlv), 0).findViewById(R.id.btn_navigation).performClick();
            assertNull(AmapNaviPage.getInstance().getLastRoute(search));
        } finally {
            System.clearProperty("k9charge.location");
        }
    }

    /** An empty box searches the hot keyword shown as its hint. */
    @Test
    public void emptyBoxSearchesHotKeyword() {
        // The hot keyword arrives from the server as the box's hint, so the search action waits
        // for it.
        await(() -> "西湖".equals(String.valueOf(box.getHint())));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box copies the hint into the box.
        assertEquals("西湖", box.getText().toString());
        await(() -> found.size() >= 1 && found.stream().allMatch(s -> s.getName().contains("西湖")));
    }
}
