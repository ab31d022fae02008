/*
 * Checks two behaviours of BaseFragment and BaseActivity: the first test runs without the network,
 * the second through the local charge server. ListFragment records every page BaseFragment asks it
 * to fetch while raw touches drag its SmartRefreshLayout. Screen asks for the user's profile with
 * a token the server refuses, and the test waits for the sign-out.
 */
package com.garvora.k9charge.http;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.mvvm.viewmodel.MainViewModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** A list screen that records the pages it is asked for. */
    public static class ListFragment extends BaseFragment {
        final List<String> asked = new ArrayList<>();
        SmartRefreshLayout refresh;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            refresh = new SmartRefreshLayout(getContext());
            refresh.addView(new View(getContext()));
            // Paging starts at page 1, so the first load-more asks for page 2.
            initPageNum(1);
            useRefresh(refresh);
            return refresh;
        }

        @Override
        public void initSearch() {
            super.initSearch();
            // Recorded after super, so page holds the value initSearch set.
            asked.add("search " + page);
        }

        @Override
        protected void onLoadMoreData(RefreshLayout refreshLayout) {
            asked.add("more " + page);
        }
    }

    /**
     * Sends only a press and a release 100 ms apart at x 50, with no moves between them; 400 to
     * 100 drags up (load more), and 100 to 400 drags down (refresh).
     */
    private static void pull(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void refreshRestartsAtFirstPageAndShortPageEndsLoadMore() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ListFragment fragment = new ListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Ten items count as a full page here, and four, below, as a short one.
        List<Object> fullPage = Collections.nCopies(10, new Object());

        // The expected trace runs like this. Up gives "more 2". A full page keeps load-more on, so
        // up gives "more 3". A short page turns it off, so the next up asks nothing. Down
        // refreshes and gives "search 1". After onLoadSuccess, up gives "more 2" again.
        pull(fragment.refresh, 400, 100);
        fragment.onLoadMoreSuccess(fullPage);
        pull(fragment.refresh, 400, 100);
        fragment.onLoadMoreSuccess(fullPage.subList(0, 4));
        pull(fragment.refresh, 400, 100);
        pull(fragment.refresh, 100, 400);
        fragment.onLoadSuccess();
        pull(fragment.refresh, 400, 100);
        assertEquals(Arrays.asList("more 2", "more 3", "search 1", "more 2"), fragment.asked);
    }

    /** A screen asking with a token the service refuses. */
    public static class Screen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            MainViewModel viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
            viewModel.setBaseListener(this);
            viewModel.getMeInfo();
        }
    }

    @Test
    public void refusedTokenSignsOutToLogin() throws Exception {
        ChargeServer.start();
        try {
            SPUtils.setString(Common.TOKEN, "stale");
            Screen screen = Robolectric.setupActivity(Screen.class);
            Intent next = null;
            // Polls up to 1000 times at 10 ms, about ten seconds, until the screen starts another
            // activity.
            for (int i = 0; i < 1000 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
            }
            assertEquals("com.garvora.k9charge.ui.activity.LoginActivity", next.getComponent().getClassName());
            // The refused token is replaced with an empty string rather than removed.
            assertEquals("", SPUtils.getString(Common.TOKEN, null));
        } finally {
            // Stopped in finally, so a failed assertion still leaves the server stopped for later
            // tests.
            ChargeServer.stop();
        }
    }
}
