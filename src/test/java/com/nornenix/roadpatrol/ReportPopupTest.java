/*
 * Robolectric tests that drive the home map's report popup through the UI against the running test
 * backend. Each test signs in as a user by phone number and taps a report's map marker. It then
 * reads the popup's text views or clicks its buttons, and checks the Intent that was started, the
 * popup or dialog that was shown, or the markers after a reload. Every popup lookup goes through
 * the application shadow's latest popup window. So a test that opens a second popup must dismiss
 * or close the first one, or the wait in open() would accept the old window.
 */
package com.nornenix.roadpatrol;

import static com.nornenix.roadpatrol.HomeMapTest.addReport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornenix.roadpatrol.activity.AddPatrolReportActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.activity.PatrolReportDetailActivity;
import com.nornenix.roadpatrol.entity.home.HomeReportInfo;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collection;

/** Issue 8, job 2: the report popup (cluster zoom, report details, pictures, navigation, next step, results). */
public class ReportPopupTest extends BackendTestBase {

    @Test
    public void tappingAReportShowsItAndContinuesTheReport() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        View popup = open(main, "B1");
        assertEquals("坑槽", text(popup, R.id.tv_question_title));
        assertEquals("立即处理", text(popup, R.id.tv_urgency_content));
        assertEquals("2.50平方米", text(popup, R.id.tv_disease_type_content));
        assertEquals("路面坑槽，影响通行", text(popup, R.id.tv_describe_content));
        // The shown time is parsed back with the same pattern and only bounded to within 3,600,000
        // ms (one hour) of now, because the report's time is taken from the clock when the backend
        // stored it.
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(popup, R.id.tv_report_time)).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 3600_000);
        assertEquals("长安街", text(popup, R.id.tv_bridge_name_content));
        assertEquals("继续上报", text(popup, R.id.tv_show));
        // Clicking 继续上报 must start AddPatrolReportActivity with the tapped report as the
        // Parcelable "data" extra, so its id comes back as B1.
        popup.findViewById(R.id.tv_show).performClick();
        Intent next = nextStarted(main);
        assertEquals(AddPatrolReportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B1", next.<HomeReportInfo.ListBean>getParcelableExtra("data").getId());
    }

    @Test
    public void actionFollowsTheRoleAndTheReport() {
        // patrol staff only view a report that waits for its repair team
        assertDetail(signIn("13800000001", "123456"), "B2", "查看", 3);
        // Each call signs in as another user, and the button label goes with the int "type" extra:
        // 派工 with 1, 维修上报 with 2 and 查看 with 3.
        assertDetail(switchUser("13800000002"), "B1", "派工", 1);
        assertDetail(switchUser("13800000003"), "B2", "维修上报", 2);
        assertDetail(switchUser("13800000005"), "B3", "查看", 3);
    }

    @Test
    public void picturesOpenInTheViewer() throws Exception {
        // The picture URLs point at the test backend's own /files/ path on its port, so the viewer
        // can load them over HTTP.
        String files = "http://127.0.0.1:" + backend.getPort() + "/files/";
        // Only B2 gets pictures, so B1 serves as the report without any.
        HomeMapTest.post("Road/updateXinChaImg", "id", "B2", "imgList", "[\"" + files + "a.jpg\",\"" + files + "b.jpg\"]");
        MainActivity main = signIn("13800000001", "123456");
        // a report without pictures: 查看图片 does nothing
        View popup = open(main, "B1");
        popup.findViewById(R.id.tv_show_pic).performClick();
        // With no pictures, the click opens no new popup, so the latest window is still the report
        // popup itself.
        assertSame(popup, latestPopup().getContentView());
        // It is dismissed so that the next open() cannot be satisfied by this window and waits for
        // B2's popup instead.
        latestPopup().dismiss();

        popup = open(main, "B2");
        popup.findViewById(R.id.tv_show_pic).performClick();
        PopupWindow pictures = latestPopup();
        RecyclerView images = pictures.getContentView().findViewById(R.id.rv_images);
        // Waits until the second picture has a view holder, so that it can be clicked.
        waitUntil(() -> images.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, images.getAdapter().getItemCount());
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the work posted to the main looper, so the viewer dialog is showing before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer's ViewPager must start on page 1, the picture that was tapped, not on the
        // first one.
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());
    }

    @Test
    public void navigationHandsTheRouteToTheMapApp() {
        MainActivity main = signIn("13800000001", "123456");
        View popup = open(main, "B1");
        popup.findViewById(R.id.iv_navigation).performClick();
        // With no com.tencent.map package installed, the click only shows a toast and starts
        // nothing.
        assertEquals("您还未安装腾讯地图，请前往安装", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        PackageInfo mapApp = new PackageInfo();
        mapApp.packageName = "com.tencent.map";
        // Installing a PackageInfo with that package name into the shadow package manager is
        // enough for the same click to start the route.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mapApp);
        popup.findViewById(R.id.iv_navigation).performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // Only the prefix is fixed: drive mode, the start coordinates and the report's
        // coordinates. The text after the last & is not checked, and the data string doubles as
        // the failure message.
        assertTrue(route.getDataString(), route.getDataString().startsWith(
                "qqmap://map/routeplan?type=drive&fromcoord=30.5446,114.3024&tocoord=39.9087,116.3975&"));
    }

    @Test
    public void tappingAClusterZoomsToIt() {
        TencentMap map = mapOf(signIn("13800000005", "123456"));
        // B3's marker is looked up before zooming out, so the reports are on the map when they
        // merge.
        marker(map, "B3");
        // the user zooms out over the reports: they merge into one cluster
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(39.91, 116.40), 10));
        // A cluster marker is recognised by its Collection tag, while a single report's marker
        // carries a PetalItem tag, as the check further down relies on.
        Marker cluster = map.getMarkers().stream().filter(m -> m.getTag() instanceof Collection).findFirst().get();
        HomeFragment.PetalItem first = (HomeFragment.PetalItem) ((Collection<?>) cluster.getTag()).iterator().next();
        map.clickMarker(cluster);
        // The camera must end exactly at zoom 18, centred on the cluster's first item (delta 0
        // below). waitUntil polls because the move does not finish at once.
        waitUntil(() -> map.getCameraPosition().zoom == 18f);
        assertEquals(first.getPosition().latitude, map.getCameraPosition().target.latitude, 0);
        assertEquals(first.getPosition().longitude, map.getCameraPosition().target.longitude, 0);
        marker(map, "B1");
        // Neither the cluster tap nor the zoom may open a report popup.
        assertNull(latestPopup());
    }

    @Test
    public void resultsOfTheNextStepReloadTheMarkers() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        TencentMap map = mapOf(main);
        // 3: reload, the popup stays
        View popup = open(main, "B1");
        popup.findViewById(R.id.tv_show).performClick();
        Intent next = nextStarted(main);
        // The report is added after the next screen starts and before its result arrives, so its
        // marker can only appear if that result reloads the markers.
        String added = addReport("30.5300", "114.3100");
        shadowOf(main).receiveResult(next, 3, null);
        marker(map, added);
        assertTrue(latestPopup().isShowing());
        // 5: the popup closes and the markers reload
        popup.findViewById(R.id.tv_show).performClick();
        next = nextStarted(main);
        added = addReport("30.5200", "114.3200");
        shadowOf(main).receiveResult(next, 5, null);
        assertFalse(latestPopup().isShowing());
        marker(map, added);
        // 6: the popup closes and the markers reload after 1.5 s
        popup = open(main, "B1");
        popup.findViewById(R.id.tv_show).performClick();
        next = nextStarted(main);
        String late = addReport("30.5100", "114.3300");
        shadowOf(main).receiveResult(next, 6, null);
        assertFalse(latestPopup().isShowing());
        // After 1400 ms the late report must still be missing. The next 100 ms brings the total to
        // 1500 ms, when it must appear, which pins the delay between 1.4 s and 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(map.getMarkers().stream().anyMatch(m -> m.getTag() instanceof HomeFragment.PetalItem
                && late.equals(((HomeFragment.PetalItem) m.getTag()).getId())));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        marker(map, late);
    }

    /** Taps the report's marker and returns the popup's view once it shows. */
    private static View open(MainActivity main, String id) {
        // Waits for a showing popup, not just a non-null one, because a dismissed window stays the
        // latest until another is created.
        mapOf(main).clickMarker(marker(mapOf(main), id));
        waitUntil(() -> latestPopup() != null && latestPopup().isShowing());
        return latestPopup().getContentView();
    }

    /**
     * Checks that the popup's button label, the detail screen's title and type extras, and the
     * report id all match. It dismisses the popup at the end so that the next call waits for a
     * fresh one.
     */
    private static void assertDetail(MainActivity main, String id, String label, int type) {
        View popup = open(main, id);
        assertEquals(label, text(popup, R.id.tv_show));
        popup.findViewById(R.id.tv_show).performClick();
        Intent next = nextStarted(main);
        assertEquals(PatrolReportDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail against the expected 1 to 3.
        assertEquals(type, next.getIntExtra("type", 0));
        assertEquals(label, next.getStringExtra("title"));
        assertEquals(id, next.<HomeReportInfo.ListBean>getParcelableExtra("data").getId());
        latestPopup().dismiss();
    }

    private static PopupWindow latestPopup() {
        // Null until the app has created a popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(View popup, int id) {
        return ((TextView) popup.findViewById(id)).getText().toString();
    }
}
