/*
 * Tests screens for messages, customer service, and favourite and used places. It covers message
 * deletion, questions filtered by tag, and a question's dial button. It also covers stations and
 * ports with their detail, navigate and unfavourite actions. Each test runs against the seeded
 * server, which is signed in first and stopped after. Several checks act on the screen first, then
 * call settle so the server has the change, and then build a fresh screen to show that the change
 * was stored.
 */
package com.garvora.k9charge.ui.activity;

import static com.garvora.k9charge.Screens.row;
import static com.garvora.k9charge.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvora.k9charge.R;
import com.amap.api.navi.AmapNaviPage;
import com.garvora.k9charge.TestServer;
import com.garvora.k9charge.common.AppContext;
import com.garvora.k9charge.ui.fragment.ChargingStationFragment;
import com.garvora.k9charge.ui.fragment.TheChargingTerminalsFragment;
import com.garvora.k9charge.server.ChargeServer;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Messages, favourites and used places, and customer service, as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensTest {

    @Before
    public void start() {
        TestServer.startSignedIn();
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /** The texts of view id in every row. */
    static List<String> texts(RecyclerView list, int id) {
        // Walks each adapter position from 0 to count - 1; an empty adapter gives an empty list.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Waits until no request is on its way, so the server has what was sent. */
    static void settle() {
        // OkGo's dispatcher counts the calls still in flight. Once that count reaches zero, the
        // main looper is idled so their callbacks run too.
        await(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView messages() {
        // Builds a fresh message screen on each call, so the list shows what the server holds at
        // that moment.
        Activity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.mRlv);
        // Waits for either rows or the empty view, so an empty inbox does not hang the wait.
        await(() -> list.getAdapter().getItemCount() > 0 || screen.findViewById(R.id.mLl).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void deletedMessagesLeaveTheListUntilItIsEmpty() {
        RecyclerView list = messages();
        assertEquals(Arrays.asList("优惠券即将到账", "充电完成", "充电完成"), texts(list, R.id.status));
        // Deleting drops the row at once, before the server answers.
        row(list, 0).findViewById(R.id.delete).performClick();
        assertEquals(Arrays.asList("充电完成", "充电完成"), texts(list, R.id.status));
        settle();
        list = messages();
        // The reopened list holds the two messages that are left, read here by station name.
        assertEquals(Arrays.asList("外滩源充电站", "西湖文化广场充电站"), texts(list, R.id.name));
        row(list, 0).findViewById(R.id.delete).performClick();
        // After the first delete the second message moves to row 0, so row 0 is clicked twice.
        row(list, 0).findViewById(R.id.delete).performClick();
        settle();
        list = messages();
        assertEquals(0, list.getAdapter().getItemCount());
        // With no messages left, the empty view beside the list shows.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.mLl).getVisibility());
    }

    @Test
    public void chosenTagFiltersQuestionsAndDetailDialsTheServiceNumber() {
        CustomerServiceCenterActivity center = Robolectric.buildActivity(CustomerServiceCenterActivity.class).setup().get();
        RecyclerView tags = center.findViewById(R.id.mTabRlv);
        RecyclerView questions = center.findViewById(R.id.mRlv);
        await(() -> questions.getAdapter().getItemCount() > 0);
        // There are three tags, and the two questions listed at open are those of the first tag.
        assertEquals(Arrays.asList("充电问题", "支付问题", "账户问题"), texts(tags, R.id.tagName));
        assertEquals(Arrays.asList("扫码后无法启动充电怎么办？", "充电费用如何计算？"), texts(questions, R.id.questionTitle));

        row(tags, 1).findViewById(R.id.tagName).performClick();
        // Waits on a question that only the second tag lists, because the old list stays until the
        // new one loads.
        await(() -> texts(questions, R.id.questionTitle).contains("支持哪些支付方式？"));
        assertEquals(Arrays.asList("充电结束后余款如何退还？", "支持哪些支付方式？"), texts(questions, R.id.questionTitle));
        CheckBox first = row(tags, 0).findViewById(R.id.tagName);
        CheckBox second = row(tags, 1).findViewById(R.id.tagName);
        // Choosing a tag unchecks the other one, so only one tag is checked.
        assertTrue(!first.isChecked() && second.isChecked());

        row(questions, 0).performClick();
        Intent open = shadowOf(center).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().get();
        TextView answer = detail.findViewById(R.id.question_answer);
        // The detail text comes from the server; here it is the refund answer.
        await(() -> answer.getText().toString().contains("原路退回"));
        // Settling first lets the detail's requests finish before the dial button is pressed.
        settle();
        detail.findViewById(R.id.cell_service).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills the dialer with the service number; it does not place a call.
        assertEquals("tel:4000-999-001", dial.getDataString());
    }

    /**
     * Finds the list inside the collect screen's fragment of the given type. That fragment's view
     * must already be built, and a missing type fails with the class in the message.
     */
    private static RecyclerView list(CollectActivity collect, Class<? extends Fragment> type) {
        for (Fragment fragment : collect.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.mRlv);
            }
        }
        throw new AssertionError(type);
    }

    /**
     * Takes the oldest queued start, so each call must follow the click it checks.
     */
    private static void assertOpens(Activity screen, Class<?> type, String key, String value) {
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), open.getComponent().getClassName());
        assertEquals(value, open.getStringExtra(key));
    }

    @Test
    public void favouriteAndUsedPlacesOpenAndNavigate() throws Exception {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView stations = list(collect, ChargingStationFragment.class);
        RecyclerView ports = list(collect, TheChargingTerminalsFragment.class);
        await(() -> stations.getAdapter().getItemCount() == 2 && ports.getAdapter().getItemCount() == 2);
        // With no place geocoded yet there is no route; then the start is the place the main
        // screen geocoded the fix to.
        AppContext.getMap().remove("RegeocodeAddress");
        row(stations, 1).findViewById(R.id.btn_navigation).performClick();
        assertNull(AmapNaviPage.getInstance().getLastRoute(collect));
        // Locating the way the details test does stores a start again.
        PlantDetailsActivityTest.locate();
        assertEquals(Arrays.asList("人民广场充电站", "西湖文化广场充电站"), texts(stations, R.id.name));
        assertEquals(Arrays.asList("(0210010101)", "(5710030101)"), texts(ports, R.id.number));

        row(stations, 0).performClick();
        assertOpens(collect, PlantDetailsActivity.class, "id", "2101");
        row(ports, 1).performClick();
        // The station's id extra is the bare id, and the port code drops the brackets that the
        // list shows.
        assertOpens(collect, TerminalDetailsActivity.class, "code", "5710030101");
        row(stations, 0).findViewById(R.id.btn_navigation).performClick();
        // The route text runs from the start to the station and ends in the station's name.
        assertTrue(AmapNaviPage.getInstance().getLastRoute(collect).toString().contains("-> 人民广场充电站"));

        collect.findViewById(R.id.content).performClick();
        // Clicking content switches both lists to another pair of stations and ports, and the wait
        // covers their loading.
        await(() -> texts(stations, R.id.name).equals(Arrays.asList("外滩源充电站", "西湖文化广场充电站"))
                && texts(ports, R.id.number).equals(Arrays.asList("(0210020101)", "(5710010101)")));
    }

    @Test
    public void cancelledFavouriteLeavesTheList() {
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView stations = list(collect, ChargingStationFragment.class);
        await(() -> stations.getAdapter().getItemCount() == 2);
        // Unticking the favourite box drops the row from the list right away.
        row(stations, 0).findViewById(R.id.cb_collect).performClick();
        assertEquals(Arrays.asList("西湖文化广场充电站"), texts(stations, R.id.name));
        settle();
        CollectActivity again = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView left = list(again, ChargingStationFragment.class);
        // A fresh screen shows that the server stored the removal, not just that the old list
        // changed.
        await(() -> left.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("西湖文化广场充电站"), texts(left, R.id.name));
    }
}
