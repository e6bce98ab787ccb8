/*
 * Tests the attendance screen against the backend. It reaches the screen from the "my" tab after
 * sign-in, clocks in and then out by tapping the same control, and checks how loaded records are
 * shown. Expected times come from the backend's own punch list, fetched by punches and formatted
 * by time, so the asserted clock texts match whatever the backend stamped. One test points the
 * app's URL property at a port that refuses connections, to see the screen with no records.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.nornenix.roadpatrol.activity.ClockingInActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.entity.mine.ClockInInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

public class ClockingInTest extends BackendTestBase {

    /** From 我的 → 考勤打卡: the clock ticks; the first tap clocks in with the home map's fix, the next clocks out. */
    @Test
    public void clockInThenOutFromTheScreen() {
        MainActivity main = signIn("13800000001", "123456");
        main.findViewById(R.id.rb_my).performClick();
        // Idling the main looper lets the tab switch settle before the clock-in entry is looked up
        // and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // The intent the tap on tv_sign_in launched is used to build ClockingInActivity, which
        // reproduces the navigation from the main screen.
        ClockingInActivity clock = Robolectric.buildActivity(ClockingInActivity.class,
                clickStarts(main, main.findViewById(R.id.tv_sign_in))).setup().get();
        waitForRequests();
        // The screen's own title is the topmost bar: the window has none over it.
        assertNull(clock.getSupportActionBar());
        assertEquals("上班打卡", text(clock, R.id.tv_clock_in));
        // wallClock fixes the time at 08:30:00, and the one-second idle lets the ticking timer
        // redraw, so it shows exactly that value.
        wallClock(8, 30, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("08:30:00", text(clock, R.id.ch_clock_in_timer));

        // The first tap clocks in, which turns the button label to the clock-out text and sets the
        // work status. The second tap clocks out, and the status shown for that is asserted after
        // it.
        clock.findViewById(R.id.cl_clock_in).performClick();
        waitForRequests();
        assertEquals("下班打卡", text(clock, R.id.tv_clock_in));
        assertEquals("已打卡", text(clock, R.id.tv_work_status));
        clock.findViewById(R.id.cl_clock_in).performClick();
        waitForRequests();
        assertEquals("打卡异常", text(clock, R.id.tv_down_status));

        // Index 0 is the clock-in just made and index 1 the clock-out. Each punch must carry the
        // same longitude, latitude and address as the fix the home map used.
        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> punches = punches("u1");
        assertEquals("上班" + time(punches.get(0)), text(clock, R.id.tv_up_time));
        assertEquals("下班" + time(punches.get(1)), text(clock, R.id.tv_down_time));
        for (ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean punch : punches) {
            assertEquals("114.3024,30.5446,湖北省武汉市武昌区蛇山西山坡特1号", punch.getCsZiBiaoJingDuCcq17ul0cxq01() + ","
                    + punch.getCsZiBiaoWeiDuCcq17ur0cxq01() + "," + punch.getCsShangBaoDingWeiDianLiShiCcpbxkr0cnj01());
        }
        // The title's back arrow closes the screen as the back key does.
        clock.findViewById(R.id.title_back_iv).performClick();
        assertTrue(clock.isFinishing());
    }

    /** Until the records load a tap only tells so, and 查看轨迹 wants a record. */
    @Test
    public void tapWithoutLoadedRecords() {
        String url = System.getProperty("roadpatrol.app.url");
        // Port 1 on loopback refuses connections, so requests fail and no records load. The
        // finally block puts the earlier value back even when an assertion fails.
        System.setProperty("roadpatrol.app.url", "http://127.0.0.1:1/");
        try {
            ClockingInActivity clock = Robolectric.buildActivity(ClockingInActivity.class).setup().get();
            waitForRequests();
            clock.findViewById(R.id.cl_clock_in).performClick();
            // With nothing loaded, a tap only raises a toast and records nothing. Asking for the
            // track raises a different toast because there is no record to show.
            assertEquals("获取打开信息失败，请刷新状态后打卡", ShadowToast.getTextOfLatestToast());
            clock.findViewById(R.id.tv_show_track).performClick();
            assertEquals("您还没有打卡记录", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("roadpatrol.app.url", url);
        }
    }

    /** The clock-in and the latest clock-out show with their statuses; patrol punches are not shown. */
    @Test
    public void recordsShowLatestClockOutAndStatuses() {
        // Seeds four punches for user u2 directly through ask, bypassing the screen, with field
        // values passed through as given.
        ask(String.class, "addClockIn", "csZiDingYiRenYuanCcpa4290cnj02", "u2", "csDaKaZhuangTaiCcq16je0cxq01", "3A8H8760CXQ001F");
        ask(String.class, "addContinueClockIn", "peopleid", "u2", "csDaKaZhuangTaiCcq16je0cxq01", "A1SJ7760CXQ000U");
        ask(String.class, "addContinueClockIn", "peopleid", "u2", "csDaKaJieDianCcq16j70cxq01", "J9SJ7760CXQ00E1");
        // This is the second stored punch's timestamp. Waiting until the clock has passed it gives
        // the fourth punch a strictly later millisecond, so it is unambiguously the latest.
        long last = punches("u2").get(1).getCsDaKaShiJianCcq16l60cxq01();
        waitUntil(() -> System.currentTimeMillis() > last);
        ask(String.class, "addContinueClockIn", "peopleid", "u2", "csDaKaZhuangTaiCcq16je0cxq01", "A1SJ7760CXQ0030");
        // Saving u2 as the current user makes the screen load u2's records without a sign-in.
        MyApplication.UserPF.saveUserID("u2");
        ClockingInActivity clock = Robolectric.buildActivity(ClockingInActivity.class).setup().get();
        waitForRequests();
        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> punches = punches("u2");
        assertEquals("下班打卡", text(clock, R.id.tv_clock_in));
        assertEquals("上班" + time(punches.get(0)), text(clock, R.id.tv_up_time));
        assertEquals("无法定位", text(clock, R.id.tv_work_status));
        // The clock-out shown is the fourth punch, not the second or third, which is what the
        // later timestamp secures.
        assertEquals("下班" + time(punches.get(3)), text(clock, R.id.tv_down_time));
        assertEquals("打卡异常", text(clock, R.id.tv_down_status));
    }

    static List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> punches(String user) {
        // The response's first list entry holds the punch items, and the tests index them in the
        // order they were stored.
        return ask(ClockInInfo.class, "getCheckInInformation", "peopleid", user).getList().get(0).getCsDkjlcpv7690cxq01Items();
    }

    private static String time(ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean punch) {
        // Formats with HH:mm:ss in the JVM's default zone. The screen's up and down times must
        // match this text exactly.
        return new SimpleDateFormat("HH:mm:ss").format(new Date(punch.getCsDaKaShiJianCcq16l60cxq01()));
    }

    private static String text(ClockingInActivity clock, int id) {
        return ((TextView) clock.findViewById(id)).getText().toString();
    }
}
