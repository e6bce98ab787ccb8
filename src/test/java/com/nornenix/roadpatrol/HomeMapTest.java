/*
 * Tests the home map in MainActivity by signing in with different phone numbers and reading the
 * TencentMap's markers and the legend labels. Report markers are told apart from the centre pin by
 * their tag: single report markers carry a HomeFragment.PetalItem, and the pin carries none. icons
 * and centrePin poll with waitUntil until the expected markers exist. addReport and post file
 * reports straight to the backend over OkHttp, so a test can seed data the map must then show or
 * skip. One test checks the coordinate conversion helpers with fixed numbers.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.nornenix.roadpatrol.activity.AddPatrolReportActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.activity.PicListActivity;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.nornenix.roadpatrol.utils.Utils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Issue 8, job 1: the home map (legend, location pin, report markers by role, centre address, patrol buttons). */
public class HomeMapTest extends BackendTestBase {
    /**
     * The address expected for the starting fix at latitude 30.5446 and longitude 114.3024, which
     * appears as the pin's snippet.
     */
    static final String FIX_PLACE = "湖北省武汉市武昌区蛇山西山坡特1号";

    @Test
    public void patrolMapShowsReportsAndFilesOneAtTheCentre() {
        MainActivity main = signIn("13800000001", "123456");
        TencentMap map = mapOf(main);
        Marker pin = centrePin(map);
        // The snippet is polled until the address is filled in. Only then are the pin's position
        // and the camera checked, which must sit on the fix at zoom 16.
        waitUntil(() -> FIX_PLACE.equals(pin.getSnippet()));
        assertEquals(30.5446, pin.getPosition().latitude, 0);
        assertEquals(114.3024, pin.getPosition().longitude, 0);
        assertEquals(30.5446, map.getCameraPosition().target.latitude, 0);
        assertEquals(16f, map.getCameraPosition().zoom, 0);
        assertEquals("立即处理 A类 B类 C类", legend(main));
        // B2 has a repair team but no repair yet: patrol staff see it with the warning icon
        Map<String, Integer> icons = icons(map, 2);
        // This patrol account must see exactly two single report markers, and B1 has the plain
        // icon.
        assertEquals(R.mipmap.icon_home_location1, (int) icons.get("B1"));
        assertEquals(R.mipmap.icon_home_start_location2, (int) icons.get("B2"));

        // the user pans to the bridge: the pin takes that place's address
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.5496, 114.2886), 16));
        // Moving the camera re-centres the pin on the new spot, so the wait is for the bridge's
        // address rather than the original one.
        waitUntil(() -> "湖北省武汉市汉阳区武汉长江大桥".equals(pin.getSnippet()));
        // The report button passes the pin's address with longitude and latitude as strings, each
        // written with four decimals.
        main.findViewById(R.id.iv_add_report).performClick();
        Intent add = nextStarted(main);
        assertEquals(AddPatrolReportActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("湖北省武汉市汉阳区武汉长江大桥", add.getStringExtra("location_address"));
        assertEquals("114.2886", add.getStringExtra("location_longitude"));
        assertEquals("30.5496", add.getStringExtra("location_latitude"));
        main.findViewById(R.id.iv_pic_list).performClick();
        assertEquals(PicListActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void dispatchAndRepairSeeTheirReportsWithoutPatrolButtons() {
        MainActivity main = signIn("13800000002", "123456");
        assertEquals("立即处理 A类 B类 C类", legend(main));
        assertEquals(View.GONE, main.findViewById(R.id.iv_add_report).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_pic_list).getVisibility());
        // number 2: the open reports and those this dispatcher sent; no warning icons
        Map<String, Integer> icons = icons(mapOf(main), 2);
        // Dispatch accounts get the plain icons for both reports, where the patrol account saw a
        // warning icon on B2.
        assertEquals(R.mipmap.icon_home_location1, (int) icons.get("B1"));
        assertEquals(R.mipmap.icon_home_location2, (int) icons.get("B2"));

        // number 3 with approvingName: only the report sent to this repair leader
        main = switchUser("13800000003");
        // switchUser returns a new MainActivity, so the buttons and the map are read again from
        // it.
        assertEquals(View.GONE, main.findViewById(R.id.iv_add_report).getVisibility());
        icons = icons(mapOf(main), 1);
        assertEquals(R.mipmap.icon_home_location2, (int) icons.get("B2"));
    }

    @Test
    public void leaderSeesAllReportsByBillStatus() {
        MainActivity main = signIn("13800000005", "123456");
        assertEquals("已上报 已派工 已完成", legend(main));
        assertEquals(View.GONE, main.findViewById(R.id.iv_add_report).getVisibility());
        Map<String, Integer> icons = icons(mapOf(main), 3);
        // Leader icons follow the bill status rather than urgency, and the legend labels change to
        // match.
        assertEquals(R.mipmap.icon_home_location4, (int) icons.get("B1")); // reported
        assertEquals(R.mipmap.icon_home_location3, (int) icons.get("B2")); // dispatched
        assertEquals(R.mipmap.icon_home_location1, (int) icons.get("B3")); // repaired within 7 days
    }

    @Test
    public void reportsWithoutCoordinatesAreSkipped() throws Exception {
        // One report is filed with empty coordinates and one with the text "null". With only the
        // two seeded reports expected, neither of the new reports may become a marker.
        String empty = addReport("", ""), none = addReport("null", "null");
        Map<String, Integer> icons = icons(mapOf(signIn("13800000001", "123456")), 2);
        assertFalse(icons.containsKey(empty) || icons.containsKey(none));
    }

    @Test
    public void theFixConvertsBetweenGcj02AndBd09() {
        // GCJ2BD and BD2GCJ are checked as inverses to 1e-6 degrees at one point. Here BD-09 lies
        // about 0.005659 north and 0.006586 east of GCJ-02.
        LatLng bd = Utils.GCJ2BD(new LatLng(30.5446, 114.3024));
        assertEquals(30.550259, bd.latitude, 1e-6);
        assertEquals(114.308986, bd.longitude, 1e-6);
        LatLng gcj = Utils.BD2GCJ(new LatLng(30.550259, 114.308986));
        assertEquals(30.5446, gcj.latitude, 1e-6);
        assertEquals(114.3024, gcj.longitude, 1e-6);
    }

    /** Signs in with another account, as after signing out. */
    /** The centre pin: the one marker the clustering did not place (no tag). */
    static Marker centrePin(TencentMap map) {
        // Waits until some marker has a null tag, then takes the first such marker in the map's
        // list order.
        waitUntil(() -> map.getMarkers().stream().anyMatch(m -> m.getTag() == null));
        return map.getMarkers().stream().filter(m -> m.getTag() == null).findFirst().get();
    }

    /** The single report markers once there are count of them: report id -> icon. */
    static Map<String, Integer> icons(TencentMap map, int count) {
        Map<String, Integer> icons = new HashMap<>();
        // The map is rebuilt on every poll because markers can change between checks. The check
        // succeeds only when the count of PetalItem-tagged markers equals count exactly, so
        // cluster markers whose tag is a collection are not counted.
        waitUntil(() -> {
            icons.clear();
            for (Marker m : map.getMarkers()) {
                if (m.getTag() instanceof HomeFragment.PetalItem) {
                    HomeFragment.PetalItem item = (HomeFragment.PetalItem) m.getTag();
                    // Every report marker must have an icon set. The value stored is the drawable
                    // resource the item names, which is compared with R.mipmap ids.
                    assertNotNull(m.getIcon());
                    icons.put(item.getId(), item.getDrawableResourceId());
                }
            }
            return icons.size() == count;
        });
        return icons;
    }

    /** The marker of the report with this id. */
    private static String legend(MainActivity main) {
        // Joins the visible legend labels in order from tv_legend_1 to tv_legend_4 with single
        // spaces, skipping hidden ones.
        StringBuilder b = new StringBuilder();
        for (int id : new int[]{R.id.tv_legend_1, R.id.tv_legend_2, R.id.tv_legend_3, R.id.tv_legend_4}) {
            TextView t = main.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) {
                b.append(b.length() > 0 ? " " : "").append(t.getText());
            }
        }
        return b.toString();
    }

    /** Files a C-class pothole on 长安街 at lat,lng straight with the backend; returns its id. */
    static String addReport(String lat, String lng) throws Exception {
        // The lat and lng strings are sent unchanged, so callers can pass "" or "null". The id
        // field of the JSON response is returned.
        return JSON.parseObject(post("addxcsb", "csLuQiaoLeiXingCcpf8420ce701", "t1", "csLuQiaoFenLeiCcpf84g0ce701", "c1",
                "csLuQiaoMingChengCcpf83k0ce701", "rd1", "csBingHaiFenLeiCcqf3810cw901", "路面病害",
                "csBingHaiMingChengCcpc2n80ctk01", "bh1", "csShangBaoChangDuCcpbxjw0ctk01", "1", "csJinJiChengDuCcpbxmt0cnj01", "04",
                "csShangBaoLaiYuanCcpbxn30cnj01", "src1", "deparTment", "d1", "people", "u1",
                "csDingWeiDianWeiDuCcpql9j0cv101", lat, "csDingWeiDianJingDuCcpql9a0cv101", lng)).getString("id");
    }

    static String post(String path, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // pairs alternates names and values, so an odd count throws at pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        // Posts straight to the backend's port on loopback with a fresh OkHttpClient, independent
        // of the app's own client.
        Request request = new Request.Builder().url("http://127.0.0.1:" + backend.getPort() + "/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // A body containing an "error" key fails the test with the body as its message.
            // try-with-resources closes the response.
            assertFalse(body, body.contains("\"error\""));
            return body;
        }
    }
}
