/*
 * Opens the report detail screen as the map does, by tapping a report's marker and then the
 * popup's action button, and checks what each account sees and sends. Each test gets a fresh
 * backend on the same port, so the seeded reports start unchanged. openFromMap keeps the starting
 * intent in request, so a test can pass the detail's result back to the main screen. row scrolls a
 * titled row into view and returns its bound view, rows flattens the adapter data into comparable
 * text, and addPictures answers the system picker with generated JPEGs.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.activity.PatrolReportDetailActivity;
import com.nornenix.roadpatrol.adapter.ReportDetailAdapter;
import com.nornenix.roadpatrol.entity.home.PatrolReportInfo;
import com.nornenix.roadpatrol.entity.home.UpLoadFileData;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

public class ReportDetailTest extends BackendTestBase {
    /** The intent the map screen opened the detail with; its result goes back through it. */
    private Intent request;

    /** Each test starts from the seed: B1 reported, B2 dispatched to 王维修, B3 repaired. */
    @Before
    public void freshBackend() throws IOException {
        // The old port is reused so the address the tests reach the backend by stays valid.
        int port = backend.getPort();
        backend.stop();
        backend = new Backend(port, null);
    }

    @Test
    public void viewShowsTheGroupsTheReportReachedReadOnly() throws IOException {
        MainActivity main = signIn("13800000005", "123456");
        // Gives B3 one stored picture URL before it is opened, so its picture row has exactly one
        // item.
        AddPatrolReportTest.call("Road/updateXinChaImg", "id", "B3", "imgList", "[\"" + System.getProperty("roadpatrol.app.url") + "upload/a.jpg\"]");
        PatrolReportDetailActivity detail = openFromMap(main, "B3", "查看");
        // In view mode neither the send button nor the location button is shown.
        assertFalse(detail.findViewById(R.id.tv_upload_info).isShown() || detail.findViewById(R.id.tv_location).isShown());
        // The report's pictures, also in a row bound again in another holder.
        assertEquals(1, ((RecyclerView) rebound(row(detail, "查看图片")).findViewById(R.id.rv_report_show_pics)).getAdapter().getItemCount());
        // The trailing "!" marks every listed row as read-only. The repair group appears because
        // B3 reached that stage.
        assertTrue(rows(detail).containsAll(List.of("巡查上报信息", "路桥名称=东四北大街!", "上报数量=12.00米!", "紧急程度=B类!",
                "派工人", "派工人=李派工!", "分派班组=王维修!", "维修上报", "维修量=12!", "描述=已灌缝处理!", "维修前=0!")));
        assertFalse(row(detail, "维修前").findViewById(R.id.tv_upload_pic).isShown());
        assertFalse(row(detail, "维修量").findViewById(R.id.tv_content).isFocusable());

        // The popup is closed before the next marker is tapped.
        popup().getContentView().findViewById(R.id.iv_close).performClick();
        // A report that has only been reported shows no dispatch group, and B2, dispatched but not
        // repaired, shows no repair group.
        assertFalse(rows(openFromMap(main, "B1", "查看")).contains("派工人"));
        popup().getContentView().findViewById(R.id.iv_close).performClick();
        List<String> dispatched = rows(openFromMap(main, "B2", "查看"));
        assertTrue(dispatched.containsAll(List.of("派工人=李派工!", "分派班组=王维修!", "派工备注=尽快修复!")));
        assertFalse(dispatched.contains("维修上报"));
    }

    @Test
    public void dispatchSendsTheChosenTeamWhoThenSeesTheReport() {
        MainActivity main = signIn("13800000002", "123456");
        PatrolReportDetailActivity detail = openFromMap(main, "B1", "派工");
        row(detail, "分派班组").findViewById(R.id.tv_content).performClick();
        // Chooses the second entry in the team picker.
        HomeSearchTest.pick(detail, 1);
        assertEquals("赵维修", ((TextView) row(detail, "分派班组").findViewById(R.id.tv_content)).getText().toString());
        ((EditText) row(detail, "派工备注").findViewById(R.id.tv_content)).setText("注意安全");
        detail.findViewById(R.id.tv_upload_info).performClick();
        waitUntil(detail::isFinishing);
        // The detail finishes with result code 5. Passing that result back to the main screen
        // closes its popup.
        assertEquals(5, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(request, 5, null);
        assertFalse(popup().isShowing());

        MainActivity team = switchUser("13800000004");
        // Under the chosen team's account the map shows only B1, and the popup's action for it is
        // the repair report.
        waitUntil(() -> HomeSearchTest.reportsOnMap(HomeSearchTest.home(team)).equals(List.of("B1")));
        assertTrue(rows(openFromMap(team, "B1", "维修上报")).containsAll(List.of("派工人=李派工!", "分派班组=赵维修!", "派工备注=注意安全!")));
    }

    @Test
    public void repairReportSendsThePicturesAndCompletesTheReport() throws IOException {
        MainActivity main = signIn("13800000003", "123456");
        PatrolReportDetailActivity detail = openFromMap(main, "B2", "维修上报");
        ((EditText) row(detail, "维修量").findViewById(R.id.tv_content)).setText("3");
        ((EditText) row(detail, "描述").findViewById(R.id.tv_content)).setText("更换护栏");
        // Each of the three stages gets one picture. Its upload URL ends with its own name, and
        // the grid shows one item both in place and when bound again.
        for (String stage : List.of("维修前", "维修中", "维修后")) {
            addPictures(detail, stage, 1);
            UpLoadFileData picture = data(detail, stage).getImageList().get(0);
            assertTrue(picture.getPictureUrl().endsWith("/" + picture.getPictureName()));
            assertEquals(1, ((RecyclerView) row(detail, stage).findViewById(R.id.rv_images)).getAdapter().getItemCount());
            assertEquals(1, ((RecyclerView) rebound(row(detail, stage)).findViewById(R.id.rv_images)).getAdapter().getItemCount());
        }
        detail.findViewById(R.id.tv_upload_info).performClick();
        waitUntil(detail::isFinishing);
        assertEquals(6, shadowOf(detail).getResultCode());
        shadowOf(main).receiveResult(request, 6, null);
        // Advances the main looper by 1.5 seconds so that delayed work runs before the map is
        // checked for no remaining reports.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitUntil(() -> HomeSearchTest.reportsOnMap(HomeSearchTest.home(main)).isEmpty());

        MainActivity leader = switchUser("13800000005");
        assertTrue(rows(openFromMap(leader, "B2", "查看")).containsAll(List.of("维修量=3!", "描述=更换护栏!", "维修前=1!", "维修中=1!", "维修后=1!")));
        assertEquals(R.mipmap.icon_home_location1, ((HomeFragment.PetalItem) marker(mapOf(leader), "B2").getTag()).getDrawableResourceId());
    }

    @Test
    public void sendingWaitsForTheRequiredRows() {
        PatrolReportDetailActivity detail = openFromMap(signIn("13800000002", "123456"), "B1", "派工");
        ((EditText) row(detail, "派工备注").findViewById(R.id.tv_content)).setText("注意安全");
        detail.findViewById(R.id.tv_upload_info).performClick();
        // A dispatch without a team is refused with a toast, and the screen stays open.
        assertEquals("请选择分派班组", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        detail = openFromMap(switchUser("13800000003"), "B2", "维修上报");
        detail.findViewById(R.id.tv_upload_info).performClick();
        // A repair report checks the amount first and then the description, one toast at a time.
        assertEquals("请输入维修量", ShadowToast.getTextOfLatestToast());
        ((EditText) row(detail, "维修量").findViewById(R.id.tv_content)).setText("3");
        detail.findViewById(R.id.tv_upload_info).performClick();
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aStageTakesAtMostFivePicturesAndDropsRemovedOnes() throws IOException {
        PatrolReportDetailActivity detail = openFromMap(signIn("13800000003", "123456"), "B2", "维修上报");
        addPictures(detail, "维修前", 3);
        // With three taken, the picker lets two more through.
        addPictures(detail, "维修前", 3);
        assertEquals(5, data(detail, "维修前").getImageList().size());
        // With five pictures a further tap opens no picker and shows the limit toast instead.
        assertNull(openPicker(detail, "维修前"));
        assertEquals("最多只能选择5张图片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = row(detail, "维修前").findViewById(R.id.rv_images);
        // All five picture views must be laid out before the first one's delete button is tapped.
        waitUntil(() -> grid.getChildCount() == 5);
        String second = data(detail, "维修前").getImageList().get(1).getPictureUrl();
        grid.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(4, data(detail, "维修前").getImageList().size());
        // Deleting the first picture moves the former second picture to the front.
        assertEquals(second, data(detail, "维修前").getImageList().get(0).getPictureUrl());
    }

    /** Picks count new pictures for the stage's row, as the system picker answers, and waits for their upload. */
    private static void addPictures(PatrolReportDetailActivity detail, String stage, int count) throws IOException {
        // The current count, so the wait at the end stops once the new pictures have landed, for
        // example going from 3 to 5.
        int before = data(detail, stage).getImageList().size();
        Intent picker = openPicker(detail, stage);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent result = new Intent();
        for (int i = 0; i < count; i++) {
            // nanoTime in the name keeps files from different calls from overwriting each other.
            File file = new File(detail.getCacheDir(), "pic" + System.nanoTime() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            // The first item creates the ClipData and later items are appended to it, which gives
            // a multi-select result.
            if (i == 0) {
                result.setClipData(new ClipData("pictures", new String[]{"image/jpeg"}, item));
            } else {
                result.getClipData().addItem(item);
            }
        }
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, result);
        waitUntil(() -> data(detail, stage).getImageList().size() > before);
    }

    /** Taps the row's picture button; the picker it starts, if any (earlier screens are skipped). */
    private static Intent openPicker(PatrolReportDetailActivity detail, String stage) {
        // Drains intents started earlier, so the one returned below is the one this tap started.
        while (shadowOf(detail).getNextStartedActivity() != null) {
        }
        row(detail, stage).findViewById(R.id.tv_upload_pic).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Taps the report's marker, then the popup's action button, and opens the screen it starts. */
    private PatrolReportDetailActivity openFromMap(MainActivity main, String id, String action) {
        TencentMap map = mapOf(main);
        if (popup() != null) {
            popup().dismiss(); // an earlier screen's popup
        }
        map.clickMarker(marker(map, id));
        waitUntil(() -> popup() != null && popup().isShowing());
        TextView show = popup().getContentView().findViewById(R.id.tv_show);
        assertEquals(action, show.getText().toString());
        // Kept in request so the test can hand the detail's result back to the main screen.
        request = HomeSearchTest.started(main, show::performClick);
        return Robolectric.buildActivity(PatrolReportDetailActivity.class, request).setup().get();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static List<PatrolReportInfo> datas(PatrolReportDetailActivity detail) {
        return ((ReportDetailAdapter) ((RecyclerView) detail.findViewById(R.id.rv_report_info)).getAdapter()).getDatas();
    }

    /** The last row with this title (the editable groups come last). */
    private static PatrolReportInfo data(PatrolReportDetailActivity detail, String title) {
        // reduce keeps the last match; the result is null when no row has this title.
        return datas(detail).stream().filter(info -> info.getTitleName().equals(title)).reduce((a, b) -> b).orElse(null);
    }

    /** The shown view of that row, scrolled into sight. */
    private static View row(PatrolReportDetailActivity detail, String title) {
        RecyclerView rv = detail.findViewById(R.id.rv_report_info);
        // Adapter positions run one ahead of the data index, so the first data row is at position
        // 1.
        int position = datas(detail).indexOf(data(detail, title)) + 1;
        rv.scrollToPosition(position);
        // Scrolling binds the holder asynchronously, so the test waits for it to exist.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen's rows: group titles, and rows as "title=content" (pictures as their count), "!" when read-only. */
    private static List<String> rows(PatrolReportDetailActivity detail) {
        List<String> rows = new ArrayList<>();
        for (PatrolReportInfo info : datas(detail)) {
            boolean pictures = info.getReportType() == 4 || info.getReportType() == 6;
            // For example, a read-only amount row of 12 becomes "维修量=12!", and a picture row
            // becomes its title followed by the picture count.
            rows.add(info.getReportType() == 5 ? info.getTitleName() : info.getTitleName() + "="
                    + (pictures ? info.getImageList().size() : info.getContent()) + (info.isEditEnable() ? "" : "!"));
        }
        return rows;
    }
}
