/*
 * Tests the search screen opened from the home map and the criteria map it returns. open keeps the
 * intent the map's search bar started in request and builds HomeSearchActivity from it. A test can
 * then hand the screen's result back to MainActivity with receiveResult and watch the map's
 * markers change through reportsOnMap. Pickers are driven by pick, which finds every NumberPicker
 * under the window and presses the view tagged "submit". Road-name lookups wait for a pause in
 * typing, so type idles the main looper 300 ms after each edit.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.activity.HomeSearchActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;

public class HomeSearchTest extends BackendTestBase {
    /** The intent the map screen opened the search with; its result goes back through it. */
    private Intent request;

    @Test
    public void searchFromTheMapShowsOnlyTheMatchingReports() {
        MainActivity main = signIn("13800000001", "123456");
        HomeFragment home = home(main);
        // Waiting for the first reports means a narrower set seen later comes from the search, not
        // from a map still loading.
        waitUntil(() -> reportsOnMap(home).equals(List.of("B1", "B2")));
        HomeSearchActivity search = open(main);

        type(search, "西直");
        RecyclerView names = search.findViewById(R.id.rv_road_name_list);
        // Typing the partial name yields one suggestion, and clicking it fills the field with the
        // full bridge name.
        waitUntil(() -> names.getChildCount() == 1);
        names.getChildAt(0).performClick();
        assertEquals("西直门桥", text(search, R.id.et_bridge_name));
        search.findViewById(R.id.et_urgency_status).performClick();
        // Wheel value 1 selects the A class in the urgency picker.
        pick(search, 1);
        assertEquals("A类", text(search, R.id.et_urgency_status));
        search.findViewById(R.id.tv_search).performClick();

        // Besides the chosen name and urgency, the criteria carry this account's department d1 and
        // number 1.
        assertEquals(Map.of("name", "西直门桥", "degree", "A类", "csZiDingYiBuMenCcpe2450ce701", "d1", "number", "1"), criteria(search));
        // The search screen's result is delivered to MainActivity under the kept request, after
        // which only B2 remains on the map.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        waitUntil(() -> reportsOnMap(home).equals(List.of("B2")));
    }

    @Test
    public void roadNamesAreLookedUpOnceTypingPauses() {
        MainActivity main = signIn("13800000001", "123456");
        List<String> lookedUp = new CopyOnWriteArrayList<>();
        // Replaces the HTTP client with one whose interceptor records every name sent to
        // getReporLike before passing the request on. A CopyOnWriteArrayList is used because the
        // interceptor can run off the main thread.
        RxHttpPlugins.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith("/getReporLike")) {
                FormBody form = (FormBody) chain.request().body();
                for (int i = 0; i < form.size(); i++) {
                    if (form.name(i).equals("name")) {
                        lookedUp.add(form.value(i));
                    }
                }
            }
            return chain.proceed(chain.request());
        }).build());
        HomeSearchActivity search = open(main);
        RecyclerView names = search.findViewById(R.id.rv_road_name_list);
        EditText name = search.findViewById(R.id.et_bridge_name);
        name.setText("门");
        // Edits 200 ms apart, followed by 299 ms of quiet, stay under the 300 ms pause, so no
        // lookup is sent. type then sets the same text and waits the full 300 ms, which yields
        // exactly one lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        name.setText("西直门");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(lookedUp.isEmpty());
        type(search, "西直门");
        waitUntil(() -> names.getAdapter().getItemCount() == 1);
        assertEquals(List.of("西直门"), lookedUp);
        assertTrue(search.findViewById(R.id.cl_bridge_extension).isShown());

        // Clearing the field hides and empties the list and drops the waiting lookup.
        name.setText("复");
        // The text set just before is cleared before its pause ends, so it never reaches the
        // interceptor, as the final list shows.
        type(search, "");
        assertFalse(search.findViewById(R.id.cl_bridge_extension).isShown());
        assertEquals(0, names.getAdapter().getItemCount());
        type(search, "东四");
        waitUntil(() -> names.getAdapter().getItemCount() == 1);
        assertEquals(List.of("西直门", "东四"), lookedUp);
    }

    @Test
    public void criteriaCarryTheRoleAndAtMostOneLeaderStatus() {
        MainActivity main = signIn("13800000005", "123456");
        waitUntil(() -> reportsOnMap(home(main)).equals(List.of("B1", "B2", "B3")));
        HomeSearchActivity search = open(main);
        // The three leader status boxes allow at most one checked box, since each click clears the
        // one checked before.
        CheckBox reported = search.findViewById(R.id.cb_already_report), dispatched = search.findViewById(R.id.cb_send_work),
                repaired = search.findViewById(R.id.cb_maintain);
        assertTrue(reported.isShown() && dispatched.isShown() && repaired.isShown());
        reported.performClick();
        dispatched.performClick();
        assertFalse(reported.isChecked());
        repaired.performClick();
        assertFalse(dispatched.isChecked());
        search.findViewById(R.id.tv_search).performClick();
        // Only the last checked box survives, sent as lederNum1 7, and the leader account sends
        // number 4.
        assertEquals(Map.of("lederNum1", "7", "number", "4"), criteria(search));
        // Result code 1 is RESULT_FIRST_USER, the code criteria requires. After it only B3 is left
        // on the map.
        shadowOf(main).receiveResult(request, 1, shadowOf(search).getResultIntent());
        waitUntil(() -> reportsOnMap(home(main)).equals(List.of("B3")));

        // The repair account sees no status boxes. Repair and dispatch accounts send an
        // approvingName with their own number instead of a status.
        search = open(switchUser("13800000003"));
        assertFalse(search.findViewById(R.id.cb_already_report).isShown());
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(Map.of("approvingName", "王维修", "number", "3"), criteria(search));

        search = open(switchUser("13800000002"));
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(Map.of("approvingName", "李派工", "number", "2"), criteria(search));
    }

    @Test
    public void pickersAndDatesFillTheCriteria() {
        HomeSearchActivity search = open(signIn("13800000001", "123456"));
        LocalDate today = LocalDate.now();
        // Both dates start at today. The quick buttons move the start to three days back, the
        // first of the month or the first day of the quarter, and the end stays today. For August,
        // (8 − 1) / 3 · 3 + 1 = 7, giving 1 July.
        assertEquals(today + "~" + today, range(search));
        search.findViewById(R.id.bt_three_day).performClick();
        assertEquals(today.minusDays(3) + "~" + today, range(search));
        search.findViewById(R.id.bt_month).performClick();
        assertEquals(today.withDayOfMonth(1) + "~" + today, range(search));
        search.findViewById(R.id.bt_quarter).performClick();
        assertEquals(today.withDayOfMonth(1).withMonth((today.getMonthValue() - 1) / 3 * 3 + 1) + "~" + today, range(search));
        search.findViewById(R.id.tv_start_time).performClick();
        // The wheels are year, month and day in that order. The criteria get whole-day bounds,
        // 00:00:00 on the start and 23:59:59 on the end.
        pick(search, 2024, 1, 15);
        search.findViewById(R.id.tv_end_time).performClick();
        pick(search, 2024, 2, 29);

        assertEquals("巡查一队", text(search, R.id.tv_department));
        search.findViewById(R.id.tv_department).performClick();
        // Department wheel value 2 chooses the department sent as d3, and source value 2 chooses
        // the escalation text.
        pick(search, 2);
        assertEquals("管理处", text(search, R.id.tv_department));
        search.findViewById(R.id.et_source).performClick();
        pick(search, 2);
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(Map.of("escalation", "上级交办", "csZiDingYiBuMenCcpe2450ce701", "d3", "number", "1",
                "startTime", "2024-01-15 00:00:00", "endTime", "2024-02-29 23:59:59"), criteria(search));
    }

    /** Opens the search screen from the map screen's search bar. */
    private HomeSearchActivity open(MainActivity main) {
        // The intent is kept in request so the result can later be routed back through it.
        request = started(main, () -> home(main).getView().findViewById(R.id.tv_home_search).performClick());
        return Robolectric.buildActivity(HomeSearchActivity.class, request).setup().get();
    }

    /** The screen that main starts on the click (earlier ones, e.g. permission requests, are skipped). */
    static Intent started(MainActivity main, Runnable click) {
        // The loop body is empty: each call pops one started intent until none remain, so only the
        // click's intent is returned.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        click.run();
        return nextStarted(main);
    }

    /** Types into the road name field and lets the typing pause pass. */
    private static void type(HomeSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_bridge_name)).setText(text);
        // 300 ms is the pause the lookup waits for; the debounce test shows 299 ms is not enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String range(HomeSearchActivity search) {
        return text(search, R.id.tv_start_time) + "~" + text(search, R.id.tv_end_time);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The criteria the screen returned. */
    private static Map<?, ?> criteria(HomeSearchActivity search) {
        // Fails unless the screen set RESULT_FIRST_USER, then reads the map from the "data" extra.
        assertEquals(HomeSearchActivity.RESULT_FIRST_USER, shadowOf(search).getResultCode());
        return (Map<?, ?>) shadowOf(search).getResultIntent().getSerializableExtra("data");
    }

    static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among the activity's fragments; get() throws if there is
        // none.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** Ids of the reports the map shows, alone or in clusters, sorted. */
    static List<String> reportsOnMap(HomeFragment home) {
        SupportMapFragment map = (SupportMapFragment) home.getChildFragmentManager().findFragmentById(R.id.fragment_map);
        List<String> ids = new ArrayList<>();
        for (Marker marker : map.getMap().getMarkers()) {
            Object tag = marker.getTag();
            // A marker's tag is either a collection of items for a cluster or a single item. Both
            // are flattened, and tags that are not PetalItem, such as the pin's null, are ignored.
            for (Object item : tag instanceof Collection ? (Collection<?>) tag : Collections.singletonList(tag)) {
                if (item instanceof HomeFragment.PetalItem) {
                    ids.add(((HomeFragment.PetalItem) item).getId());
                }
            }
        }
        // A null comparator sorts Strings in natural order, so comparisons with List.of do not
        // depend on marker order.
        ids.sort(null);
        return ids;
    }

    /** Sets the shown picker's wheels and presses its submit button. */
    static void pick(Activity activity, int... values) {
        View decor = activity.getWindow().getDecorView();
        // Waits until a view tagged "submit" exists under the activity's window before touching
        // the wheels.
        waitUntil(() -> decor.findViewWithTag("submit") != null);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in layout order, and values fill them from the first.
        // Wheels beyond the values given keep their current settings.
        collect(decor, wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        decor.findViewWithTag("submit").performClick();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        }
        // The loop condition rechecks instanceof, so non-group views run no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }
}
