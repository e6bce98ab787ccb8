/*
 * Drives the patrol-report form through its views as a user would, then reads the saved report
 * straight from the local backend to check what was stored. Each test either signs in and opens
 * the form from the map, or builds AddPatrolReportActivity from an intent. It then fills rows
 * found by title through ReportAdapter, answers the image chooser with generated JPEGs, submits,
 * and polls the main looper until the form finishes or a toast appears. row scrolls to and lays
 * out a row before returning its view, and pick opens a row's NumberPicker and presses the view
 * tagged submit. report and call post to the URL in the roadpatrol.app.url property set by
 * BackendTestBase.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornenix.roadpatrol.activity.AddPatrolReportActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.adapter.ReportAdapter;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AddPatrolReportTest extends BackendTestBase {
    /**
     * JSON keys of a saved report: ITEMS names its array of items, and the others are fields
     * inside one item; the tests read them as given.
     */
    static final String ITEMS = "csXcsblcpa49f0cnj01Items", UNIT = "csDanWeiCcpe47n0ce701", URGENCY = "csJinJiChengDuCcpbxmt0cnj01",
            SOURCE = "csShangBaoLaiYuanCcpbxn30cnj01", AMOUNT = "csShangBaoChangDuCcpbxjw0ctk01", REMARK = "csZiBiaoBeiZhuCcpbxk70ctk01";

    @Test
    public void newReportIsFiledFromTheMapButtonAndShowsOnTheMap() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        TencentMap map = mapOf(main);
        // The untagged marker with a snippet is taken as the user's position; its snippet is the
        // address the form should receive.
        waitUntil(() -> map.getMarkers().stream().anyMatch(m -> m.getTag() == null && m.getSnippet() != null));
        String address = map.getMarkers().stream().filter(m -> m.getTag() == null).findFirst().get().getSnippet();
        main.findViewById(R.id.iv_add_report).performClick();
        // This intent is kept and handed back to MainActivity with the form's result further down.
        Intent intent = nextStarted(main);
        AddPatrolReportActivity form = Robolectric.buildActivity(AddPatrolReportActivity.class, intent).setup().get();
        // The address travels to the form through the intent's extras.
        assertEquals(address, text(row(form, "定位点"), R.id.tv_content));

        fillForm(form);
        // After the choices made in fillForm, the quantity row shows 平方米 as its unit.
        assertEquals("平方米", text(row(form, "上报数量"), R.id.tv_unit));
        addPictures(form, picture("a"), picture("b"));
        RecyclerView grid = row(form, "上传图片").findViewById(R.id.rv_images);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Tapping the second picture's cell opens a dialog, which is closed again before the
        // delete.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del).performClick();
        // Deleting the first of the two pictures leaves one cell.
        assertEquals(1, grid.getAdapter().getItemCount());
        // The row bound again in another holder shows its own remaining picture.
        assertEquals(1, ((RecyclerView) rebound(row(form, "上传图片")).findViewById(R.id.rv_images)).getAdapter().getItemCount());

        form.findViewById(R.id.tv_upload_info).performClick();
        waitUntil(form::isFinishing);
        // Result code 3 is what a successful upload sets before the form finishes.
        assertEquals(3, shadowOf(form).getResultCode());

        // Feeding that result back to MainActivity should bring the new report onto the map,
        // matched below by the exact latitude from the intent's location_latitude extra.
        shadowOf(main).receiveResult(intent, 3, null);
        double lat = Double.parseDouble(intent.getStringExtra("location_latitude"));
        waitUntil(() -> marker(map, p -> p.getPosition().getLatitude() == lat) != null);
        // The marker's PetalItem id is the report id used to read the saved record from the
        // backend.
        JSONObject report = report(((HomeFragment.PetalItem) marker(map, p -> p.getPosition().getLatitude() == lat).getTag()).getId());
        JSONObject item = report.getJSONArray(ITEMS).getJSONObject(0);
        assertEquals(address, report.getString("csDingWeiDianDeZhiCcpa45u0cnj01"));
        assertEquals("路面病害", report.getString("csBingHaiFenLeiCcqf3810cw901"));
        // ids joins each field's id with spaces, giving one string for the four choice fields that
        // fillForm set.
        assertEquals("t1 c2 rd3 bh1", ids(report, "csLuQiaoLeiXingCcpf8420ce701", "csLuQiaoFenLeiCcpf84g0ce701",
                "csLuQiaoMingChengCcpf83k0ce701", "csBingHaiMingChengCcpc2n80ctk01"));
        // Unit, urgency and source ids of the first item, as set by the picks in fillForm.
        assertEquals("m2 02 src2", ids(item, UNIT, URGENCY, SOURCE));
        assertEquals("3.5 路面塌陷", item.getString(AMOUNT) + " " + item.getString(REMARK));
        // One attachment, since one of the two pictures was deleted before the upload.
        assertEquals(1, item.getJSONArray("attachments").size());
    }

    @Test
    public void requiredRowsAndPicturesAreCheckedAndAServerRefusalIsShown() throws Exception {
        // Not signed in, so the backend refuses the report for want of a department.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddPatrolReportActivity.class)
                .putExtra("location_address", "湖北省武汉市武昌区蛇山西山坡特1号")
                .putExtra("location_longitude", "114.3024").putExtra("location_latitude", "30.5446");
        AddPatrolReportActivity form = Robolectric.buildActivity(AddPatrolReportActivity.class, intent).setup().get();
        form.findViewById(R.id.tv_upload_info).performClick();
        // Submitting an untouched form toasts the first missing required row.
        assertEquals("请填写或选择路桥类型", ShadowToast.getTextOfLatestToast());
        // A dependent list asks for its parent choice first.
        row(form, "病害名称").findViewById(R.id.tv_content).performClick();
        assertEquals("请选择病害类型", ShadowToast.getTextOfLatestToast());
        row(form, "病害类型").findViewById(R.id.tv_content).performClick();
        assertEquals("请选择路桥类型", ShadowToast.getTextOfLatestToast());

        fillForm(form);
        form.findViewById(R.id.tv_upload_info).performClick();
        // With every row filled, pictures are checked next.
        assertEquals("至少选择一张图片", ShadowToast.getTextOfLatestToast());
        addPictures(form, picture("c"));
        form.findViewById(R.id.tv_upload_info).performClick();
        // The refusal comes back from the backend asynchronously, so the test polls for the toast.
        waitForToast("请选择部门");
        // A refused upload leaves the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void followUpReportFromTheMapPopupSendsOnlyTheEditableRows() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        TencentMap map = mapOf(main);
        // Tapping the marker of report B1 opens a popup window whose tv_show button offers 继续上报.
        map.clickMarker(marker(map, "B1"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(() -> app.getLatestPopupWindow() != null);
        TextView show = app.getLatestPopupWindow().getContentView().findViewById(R.id.tv_show);
        assertEquals("继续上报", show.getText().toString());
        show.performClick();
        Intent intent = nextStarted(main);
        AddPatrolReportActivity form = Robolectric.buildActivity(AddPatrolReportActivity.class, intent).setup().get();

        RecyclerView list = form.findViewById(R.id.rv_report);
        // The list must be laid out before holders can be looked up by adapter position.
        layout(list);
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        // Adapter position 0 is the header, showing the report's code as the backend holds it.
        assertEquals(report("B1").getString("code"), text(head, R.id.tv_code));
        // The header spans the list and shows the code and time beside their titles; the rows follow it.
        assertEquals(list.getWidth(), head.getWidth());
        assertTrue(head.findViewById(R.id.tv_code).getWidth() > 0 && head.findViewById(R.id.tv_report_time).getWidth() > 0);
        assertFalse(text(head, R.id.tv_report_time).isEmpty());
        assertEquals(head.getBottom(), list.findViewHolderForAdapterPosition(1).itemView.getTop());
        assertEquals("长安街天安门东", text(row(form, "定位点"), R.id.tv_content));
        // The road name field is read-only in a follow-up.
        assertFalse(row(form, "路桥名称").findViewById(R.id.et_bridge_name).isFocusable());
        assertEquals("坑槽", text(row(form, "病害名称"), R.id.tv_content));
        // Rows outside continue_patrol_enable open no picker.
        row(form, "病害名称").findViewById(R.id.tv_content).performClick();
        // The whole content tree is then searched for a NumberPicker; finding none means no picker
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(wheel(form.findViewById(android.R.id.content)));

        ((EditText) row(form, "上报数量").findViewById(R.id.tv_content)).setText("4");
        pick(form, "紧急程度", "C类");
        pick(form, "来源", "上级交办");
        ((EditText) row(form, "描述").findViewById(R.id.tv_content)).setText("坑槽扩大");
        addPictures(form, picture("d"));
        form.findViewById(R.id.tv_upload_info).performClick();
        waitUntil(form::isFinishing);
        assertEquals(3, shadowOf(form).getResultCode());

        JSONObject after = report("B1");
        // The follow-up adds a second item to B1 rather than creating a new report.
        assertEquals(2, after.getJSONArray(ITEMS).size());
        // The earlier item, now at index 1, holds an empty string in this field.
        assertEquals("", after.getJSONArray(ITEMS).getJSONObject(1).getString("csShiFouShengXiaoCcpfc6g0ce701"));
        JSONObject item = after.getJSONArray(ITEMS).getJSONObject(0);
        // The new item comes first in the array and carries this value in that field.
        assertEquals("TEAUW660CE70078", item.getString("csShiFouShengXiaoCcpfc6g0ce701"));
        // The picks C类 and 上级交办 give these unit, urgency and source ids.
        assertEquals("m2 04 src3", ids(item, UNIT, URGENCY, SOURCE));
        assertEquals("4 坑槽扩大", item.getString(AMOUNT) + " " + item.getString(REMARK));
        assertEquals(1, item.getJSONArray("attachments").size());
    }

    // ---- helpers ----

    /** The map marker of the report the test picks. */
    static Marker marker(TencentMap map, Predicate<HomeFragment.PetalItem> which) {
        // Returns null instead of waiting, so callers poll it with waitUntil.
        return map.getMarkers().stream().filter(m -> m.getTag() instanceof HomeFragment.PetalItem
                && which.test((HomeFragment.PetalItem) m.getTag())).findFirst().orElse(null);
    }

    /** Fills every row but the pictures, as a user does: the road search, pickers and text rows. */
    static void fillForm(AddPatrolReportActivity form) {
        EditText road = row(form, "路桥名称").findViewById(R.id.et_bridge_name);
        road.setText("东四");
        // The road search list fills only after 300 ms of main-looper time have passed since
        // typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        RecyclerView found = row(form, "路桥名称").findViewById(R.id.rv_road_name_list);
        // The search for 东四 must yield exactly one road.
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        layout(found);
        // Choosing it fills the road-dependent rows checked next.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chosen road fills in its category and, once looked up, its top type.
        waitUntil(() -> "道路".equals(text(row(form, "路桥类型"), R.id.tv_content)));
        assertEquals("次干路", text(row(form, "路桥分类"), R.id.tv_content));
        // The top-type list is narrowed to the chosen road's, the disease lists to the choices above.
        assertEquals(Arrays.asList("道路"), pick(form, "路桥类型", "道路"));
        assertEquals(Arrays.asList("主干路", "次干路"), pick(form, "路桥分类", "次干路"));
        assertEquals(Arrays.asList("路面病害", "附属设施"), pick(form, "病害类型", "路面病害"));
        assertEquals(Arrays.asList("坑槽", "裂缝"), pick(form, "病害名称", "坑槽"));
        ((EditText) row(form, "上报数量").findViewById(R.id.tv_content)).setText("3.5");
        pick(form, "紧急程度", "A类");
        pick(form, "来源", "群众举报");
        ((EditText) row(form, "描述").findViewById(R.id.tv_content)).setText("路面塌陷");
    }

    /** Taps a selection row and chooses the value on the picker wheel it opens. */
    static List<String> pick(Activity activity, String title, String value) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        row((AddPatrolReportActivity) activity, title).findViewById(R.id.tv_content).performClick();
        // The picker is added inside the content view, so a tree walk finds it once it is shown.
        waitUntil(() -> wheel(content) != null);
        NumberPicker wheel = wheel(content);
        List<String> offered = Arrays.asList(wheel.getDisplayedValues());
        assertTrue(value + " not offered", offered.contains(value));
        // The wheel's value is an index into its displayed values; for example, 次干路 in [主干路, 次干路]
        // is 1.
        wheel.setValue(offered.indexOf(value));
        // The picker's confirm button is found by the tag submit.
        content.findViewWithTag("submit").performClick();
        // Idling runs the selection callback before the caller reads the row.
        shadowOf(Looper.getMainLooper()).idle();
        return offered;
    }

    /**
     * Depth-first search for the first NumberPicker under the view, returning null when there is
     * none.
     */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of the form with the given title. */
    static View row(AddPatrolReportActivity form, String title) {
        RecyclerView list = form.findViewById(R.id.rv_report);
        ReportAdapter adapter = (ReportAdapter) list.getAdapter();
        // Adapter positions shift by one when a header is present; for example, a title at data
        // index 4 sits at position 5.
        int position = adapter.getDatas().indexOf(adapter.getDataByTitleName(title)) + (adapter.haveHeaderView() ? 1 : 0);
        // Scrolling first makes the list create a holder for a row that is off screen.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The title is the failure message if no holder is bound at that position.
        assertNotNull(title, holder);
        return holder.itemView;
    }

    /** Lays the screen out once the list's change animations have run. */
    static void layout(View view) {
        // One second of looper time lets the list's item animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Measuring the root exactly at its current size and laying it out refreshes every child's
        // bounds before positions are read.
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(view.getRootView().getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getRootView().getHeight(), View.MeasureSpec.EXACTLY));
        view.getRootView().layout(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
        // Runs work posted during layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View row, int id) {
        // Works for EditText rows too, since EditText is a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A small real JPEG in the app's cache folder. */
    static File picture(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // A 64 by 48 bitmap saved as JPEG at quality 90 gives the app a decodable image; an
            // existing file with the same name is overwritten.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps the picture row's add button and answers the picker with the given files. */
    static void addPictures(AddPatrolReportActivity form, File... files) {
        RecyclerView grid = row(form, "上传图片").findViewById(R.id.rv_images);
        // The grid has no adapter before any picture is added, which counts as zero.
        int before = grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
        row(form, "上传图片").findViewById(R.id.tv_upload_pic).performClick();
        Intent pick = nextStarted(form);
        // The picture row must open the system content chooser.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Every file goes into one ClipData, answering as a multiple selection does; at least one
        // file must be given.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // RESULT_OK with the clip is delivered to the form as the chooser's answer.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, data);
        waitUntil(() -> {
            // The row is looked up afresh on each poll, because the list may rebind it to another
            // holder as pictures arrive.
            RecyclerView shown = row(form, "上传图片").findViewById(R.id.rv_images);
            return shown.getAdapter() != null && shown.getAdapter().getItemCount() == before + files.length;
        });
        layout(grid);
    }

    /** The report as the backend now holds it. */
    static JSONObject report(String id) throws IOException {
        // The first entry of data.list in the getInspection answer for this id.
        return call("getInspection", "id", id).getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    /** The ids of the given fields, space-separated. */
    static String ids(JSONObject record, String... keys) {
        StringBuilder ids = new StringBuilder();
        for (String key : keys) {
            // A space is added only between entries.
            ids.append(ids.length() > 0 ? " " : "").append(record.getJSONObject(key).getString("id"));
        }
        return ids.toString();
    }

    /** Asks the backend directly, to see what the app left there. */
    static JSONObject call(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // params alternate key and value, so (id, B1) adds id=B1; an odd count throws on the
        // missing value.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The path is appended to the backend URL from roadpatrol.app.url.
        Request request = new Request.Builder().url(System.getProperty("roadpatrol.app.url") + path).post(form.build()).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
