/*
 * Checks the track screen reached from the clock-in screen's 查看轨迹 button, using the TencentMap
 * read back from its map fragment. Punches are first posted to the backend for one account.
 * trackOf then stores that account as the user, opens the clock-in screen, waits for its records
 * and builds the track screen from the intent the button starts.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.nornenix.roadpatrol.activity.ClockingInActivity;
import com.nornenix.roadpatrol.activity.MapMoveTrackActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.entity.mine.ClockInInfo;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MapMoveTrackTest extends BackendTestBase {

    /** 查看轨迹 draws one line and one marker per located record, icon by node, and fits the camera. */
    @Test
    public void trackOfTheDaysRecords() {
        punch("addClockIn", "J9SJ7760CXQ002N", "114.3000", "30.5400");
        punch("addContinueClockIn", "J9SJ7760CXQ00E1", "无法定位", "无法定位");
        punch("addContinueClockIn", "J9SJ7760CXQ00E1", "114.3100", "30.5500");
        punch("addContinueClockIn", "NBSJ7760CXQ001D", "114.3200", "30.5600");
        TencentMap map = trackOf("u5");

        // kept says which records get a point: record 1 was sent with 无法定位 and is left out, so
        // markers 0, 1 and 2 belong to records 0, 2 and 3.
        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> punches = ClockingInTest.punches("u5");
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        List<Marker> markers = map.getMarkers();
        assertEquals(1, map.getPolylines().size());
        assertEquals(3, line.size());
        assertEquals(3, markers.size());
        int[] kept = {0, 2, 3};
        // punch takes longitude before latitude while at is latitude first, so the call with
        // 114.3000, 30.5400 becomes {30.54, 114.30}.
        double[][] at = {{30.54, 114.30}, {30.55, 114.31}, {30.56, 114.32}};
        int[] icons = {R.mipmap.icon_up_work, R.mipmap.icon_work_position, R.mipmap.icon_down_work};
        for (int i = 0; i < 3; i++) {
            assertAt(line.get(i), at[i]);
            assertAt(markers.get(i).getPosition(), at[i]);
            long time = punches.get(kept[i]).getCsDaKaShiJianCcq16l60cxq01();
            // Marker titles are each record's time as HH:mm:ss in the default time zone.
            assertEquals(new SimpleDateFormat("HH:mm:ss").format(new Date(time)), markers.get(i).getTitle());
            // the icon is the node's picture scaled to 60x100 (legacy graphics keep where a bitmap came from)
            Bitmap icon = markers.get(i).getIcon().getBitmap();
            assertEquals(60, icon.getWidth());
            assertEquals(100, icon.getHeight());
            assertTrue(shadowOf(icon).getDescription().startsWith("Bitmap for resource:" + MyApplication.getContext().getResources().getResourceName(icons[i]) + " "));
        }
        // The camera is fitted around the points; the bounds run 30.54 to 30.56 and 114.30 to
        // 114.32, whose centre (30.55, 114.31) is also the middle point.
        assertAt(map.getCameraPosition().target, at[1]);
    }

    /** A day whose only record has no fix opens a track with nothing on it. */
    @Test
    public void trackWithoutALocatedRecord() {
        ask(String.class, "addClockIn", "csZiDingYiRenYuanCcpa4290cnj02", "u3", "csDaKaJieDianCcq16j70cxq01", "J9SJ7760CXQ002N",
                "csZiBiaoJingDuCcq17ul0cxq01", "无法定位", "csZiBiaoWeiDuCcq17ur0cxq01", "无法定位");
        TencentMap map = trackOf("u3");
        // One polyline is drawn even with nothing to draw, so get(0) exists but has no points.
        assertTrue(map.getPolylines().get(0).getPoints().isEmpty());
        assertTrue(map.getMarkers().isEmpty());
    }

    /** Stores userId as the user, opens 考勤打卡 and from it 查看轨迹; gives the track's map. */
    private static TencentMap trackOf(String userId) {
        MyApplication.UserPF.saveUserID(userId);
        ClockingInActivity clock = Robolectric.buildActivity(ClockingInActivity.class).setup().get();
        // Waiting here makes the click happen after the clock-in screen has its records.
        waitForRequests();
        // The track screen is built from the intent the click started, so it gets whatever that
        // intent carries.
        MapMoveTrackActivity track = Robolectric.buildActivity(MapMoveTrackActivity.class,
                clickStarts(clock, clock.findViewById(R.id.tv_show_track))).setup().get();
        return ((SupportMapFragment) track.getSupportFragmentManager().findFragmentById(R.id.fragment_map)).getMap();
    }

    private static void punch(String path, String node, String lng, String lat) {
        ask(String.class, path, "csZiDingYiRenYuanCcpa4290cnj02", "u5", "peopleid", "u5", "csDaKaJieDianCcq16j70cxq01", node,
                "csZiBiaoJingDuCcq17ul0cxq01", lng, "csZiBiaoWeiDuCcq17ur0cxq01", lat);
    }

    private static void assertAt(LatLng point, double[] latLng) {
        // A 1e-9 tolerance absorbs only floating-point noise.
        assertEquals(latLng[0], point.latitude, 1e-9);
        assertEquals(latLng[1], point.longitude, 1e-9);
    }
}
