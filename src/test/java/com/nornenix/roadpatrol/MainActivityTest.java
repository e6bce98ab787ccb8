/*
 * Exercises the main screen after sign-in: tab switching, the double-back exit, the version check
 * and APK install, the clock-in reminder and the timed automatic clock-in. Time-dependent cases
 * set the wall clock first, then build a MainActivity and wait for its backend requests before
 * looking for popups, which popup finds among the direct children of the content frame. System
 * properties steer the backend and the location (backend.version.code, tencent.location), and each
 * test that changes one puts it back in a finally block so later tests see the default. Punches
 * are read back from the backend with ask.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.nornenix.roadpatrol.activity.ClockingInActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.entity.mine.ClockInInfo;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.nornenix.roadpatrol.fragment.MyFragment;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.nornenix.roadpatrol.widget.ClockInXPopup;
import com.nornenix.roadpatrol.widget.VersionXPopup;
import com.permissionx.guolindev.request.PermissionBuilder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

public class MainActivityTest extends BackendTestBase {

    /** Tabs switch home and my; an equal version code offers no update; back twice exits. */
    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity main = signIn("13800000001", "123456");
        // Waiting for the version request to be answered keeps the null check from passing only
        // because no reply has arrived yet.
        waitForRequests();
        assertNull(popup(main, VersionXPopup.class));
        main.findViewById(R.id.rb_my).performClick();
        // Idling the main looper runs the fragment transaction from the tab click before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, MyFragment.class).isVisible());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        main.findViewById(R.id.rb_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertTrue(fragment(main, MyFragment.class).isHidden());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast; the second, sent right after, calls
        // System.exit(0).
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // System.exit would end the test run, so the second press is stopped at the exit call
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps installing the manager and the rest of the
            // test working; only the exit check throws.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(back);
            throw new AssertionError("did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** A newer version code offers the update; it downloads and goes to the installer through the FileProvider. */
    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        // The user has answered the permission requests (PermissionX runs one request flow per
        // process; one left open by an earlier test would hold back the download's request).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // inRequestFlow is static, so it is set with no instance; clearing it lets this test's
        // download start its own permission request.
        Field flow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
        flow.setAccessible(true);
        flow.set(null, false);
        // A version code of 2 from the backend is newer than the app's, which makes the update
        // popup show; it is cleared in finally so other tests get the equal version.
        System.setProperty("backend.version.code", "2");
        try {
            MainActivity main = signIn("13800000001", "123456");
            waitUntil(() -> popup(main, VersionXPopup.class) != null);
            popup(main, VersionXPopup.class).findViewById(R.id.tv_update).performClick();
            waitForToast("文件下载成功");
            // The download is expected as road_app.apk in the app's disk file directory;
            // assertInstalls compares what the installer reads with this file.
            File apk = new File(FileUtils.getDiskFileDir(main, ""), "road_app.apk");

            // installing is not allowed yet: the setting opens, and the install follows its OK
            IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
            // Other activities started for result before it are skipped until the unknown-sources
            // setting turns up.
            while (!Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(setting.intent.getAction())) {
                setting = shadowOf(main).getNextStartedActivityForResult();
            }
            assertEquals(10001, setting.requestCode);
            // receiveResult matches the request by its intent; a cancel only toasts, and a later
            // OK on the same request starts the install.
            shadowOf(main).receiveResult(setting.intent, Activity.RESULT_CANCELED, null);
            assertEquals("未打开'安装未知来源'开关,无法安装,请打开后重试", ShadowToast.getTextOfLatestToast());
            shadowOf(main).receiveResult(setting.intent, Activity.RESULT_OK, null);
            assertInstalls(shadowOf(main).getNextStartedActivity(), apk);

            // where installing is allowed, the download goes straight to the installer
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            // The backend still reports version 2, so a new main screen offers the update again,
            // this time with installs allowed.
            MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> popup(again, VersionXPopup.class) != null);
            View update = popup(again, VersionXPopup.class).findViewById(R.id.tv_update);
            assertInstalls(clickStarts(again, update), apk);
        } finally {
            System.clearProperty("backend.version.code");
        }
    }

    /** No clock-in yet in the morning: the reminder shows, and 去打卡 opens the clock-in screen. */
    @Test
    public void clockInReminderOpensClockingIn() {
        wallClock(10, 0, 0);
        MainActivity main = signIn("13800000002", "123456");
        waitUntil(() -> popup(main, ClockInXPopup.class) != null);
        View go = popup(main, ClockInXPopup.class).findViewById(R.id.tv_clock_in);
        assertEquals(ClockingInActivity.class.getName(), clickStarts(main, go).getComponent().getClassName());
        assertNull(popup(main, ClockInXPopup.class));
    }

    /** The reminder shows up to 11:30 and from 13:30 once clocked in, never once clocked out. */
    @Test
    public void clockInReminderFollowsTimesAndRecords() {
        // Each reminderAt call adds its punches to those sent by earlier calls, since nothing here
        // removes u3's records, so these checks depend on their order.
        signIn("13800000003", "123456");
        assertTrue(reminderAt(11, 30));
        assertFalse(reminderAt(11, 31));
        assertFalse(reminderAt(13, 30));
        assertFalse(reminderAt(13, 29, "addClockIn"));
        assertTrue(reminderAt(13, 30, "addClockIn"));
        assertFalse(reminderAt(10, 0, "addClockIn", "addContinueClockIn"));
    }

    /**
     * At 9:00 and 10:30 the main screen takes a fix and clocks in once, even where its check skips
     * the minute's first second; a fix without address sends 无法定位; a time with no fix stops no
     * later check, and a closed main screen ends its foreground location.
     */
    @Test
    public void timedClockInSendsTheFix() {
        MainActivity main = signIn("13800000004", "123456");
        waitForRequests();
        String home = System.getProperty("tencent.location");
        System.clearProperty("tencent.location");
        try {
            // With the location property cleared, the check at 16:00 gets no fix and must send
            // nothing; the property is put back in finally so the later checks can locate.
            assertTrue(punchesAt(16, 0, 0).isEmpty());
        } finally {
            System.setProperty("tencent.location", home);
        }
        assertPunch(timedPunchAt(9, 0, 1), "A1SJ7760CXQ000U", "114.3024", "30.5446", "湖北省武汉市武昌区蛇山西山坡特1号");
        // A value of bare coordinates, latitude first as the numbers above show, gives a fix with
        // no address.
        System.setProperty("tencent.location", "30.5446,114.3024");
        try {
            assertPunch(timedPunchAt(10, 30, 0), "3A8H8760CXQ001F", "无法定位", "无法定位", "无法定位");
        } finally {
            System.setProperty("tencent.location", home);
        }
        // The foreground location notification uses id 10086 and must exist while the main screen
        // lives.
        NotificationManager notes = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notes).getNotification(10086));
        main.finish();
        // finish alone does not run onDestroy under Robolectric, so the instrumentation calls it
        // to let the screen take its notification down.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        assertNull(shadowOf(notes).getNotification(10086));
    }

    /** The one punch (u4) that the main screen's once-a-second check sent in two seconds from h:m:s. */
    private static ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean timedPunchAt(int hour, int minute, int second) {
        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> punches = punchesAt(hour, minute, second);
        // Two seconds of idling let the once-a-second check run twice within the punch minute, so
        // exactly one punch shows it does not clock in twice.
        assertEquals(1, punches.size());
        return punches.get(0);
    }

    private static List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> punchesAt(int hour, int minute, int second) {
        wallClock(hour, minute, second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForRequests();
        // An empty record list means no punch was sent, as at 16:00 above.
        List<ClockInInfo.ListBean> records = ask(ClockInInfo.class, "getCheckInInformation", "peopleid", "u4").getList();
        return records.isEmpty() ? Collections.emptyList() : records.get(0).getCsDkjlcpv7690cxq01Items();
    }

    /** Whether a new main screen shows the reminder at that time, after today's punches (u3). */
    private static boolean reminderAt(int hour, int minute, String... punches) {
        wallClock(hour, minute, 0);
        for (String punch : punches) {
            ask(String.class, punch, "csZiDingYiRenYuanCcpa4290cnj02", "u3", "peopleid", "u3");
        }
        // A fresh main screen is built so its reminder check sees the clock and punches just set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForRequests();
        return popup(main, ClockInXPopup.class) != null;
    }

    private static void assertPunch(ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean punch, String status,
                                    String lng, String lat, String place) {
        assertEquals("J9SJ7760CXQ00E1", punch.getCsDaKaJieDianCcq16j70cxq01());
        assertEquals(status, punch.getCsDaKaZhuangTaiCcq16je0cxq01());
        assertEquals(lng, punch.getCsZiBiaoJingDuCcq17ul0cxq01());
        assertEquals(lat, punch.getCsZiBiaoWeiDuCcq17ur0cxq01());
        assertEquals(place, punch.getCsShangBaoDingWeiDianLiShiCcpbxkr0cnj01());
    }

    private static void assertInstalls(Intent install, File apk) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.nornenix.roadpatrol.provider", install.getData().getAuthority());
        // The installer must get read access to the content URI, and reading through the resolver
        // must give back the downloaded file byte for byte, which shows the FileProvider serves
        // that file.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] bytes = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData()).readAllBytes();
        assertArrayEquals(Files.readAllBytes(apk.toPath()), bytes);
    }

    private static <T extends View> T popup(Activity activity, Class<T> type) {
        // Only direct children of the content frame are searched; when none matches the type, null
        // is returned, which the tests read as not shown.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static <T> T fragment(MainActivity main, Class<T> type) {
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }
}
