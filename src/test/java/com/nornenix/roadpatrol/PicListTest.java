/*
 * Drives the picture list screen against the backend: signing in, taking pictures through a
 * simulated camera, deleting them, and turning a selection into a report whose stored fields are
 * then checked. allowCamera makes the capture intent resolvable and storage writable. shoot writes
 * a JPEG where the capture intent's output uri points and hands the screen a success result. The
 * location fix comes from a system property, which tests swap and restore around a shot. Helpers
 * taken from the report form tests fill and submit the form and query the backend.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.nornenix.roadpatrol.AddPatrolReportTest.call;
import static com.nornenix.roadpatrol.AddPatrolReportTest.fillForm;
import static com.nornenix.roadpatrol.AddPatrolReportTest.layout;
import static com.nornenix.roadpatrol.AddPatrolReportTest.report;
import static com.nornenix.roadpatrol.AddPatrolReportTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.nornenix.roadpatrol.activity.AddPatrolReportActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.activity.PicListActivity;
import com.nornenix.roadpatrol.adapter.ReportAdapter;
import com.nornenix.roadpatrol.help.IStackHelp;
import com.nornenix.roadpatrol.help.ImageDownloadHelp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class PicListTest extends BackendTestBase {
    /**
     * A location fix in the property's format: latitude, longitude, then address parts. The screen
     * joins the address parts into one line, as the first row's expected text shows.
     */
    private static final String RIVERSIDE = "30.5800,114.2900,湖北省,武汉市,江岸区,沿江大道,188号";

    @Test
    public void picturesAreTakenDeletedAndTurnedIntoAReport() throws Exception {
        MainActivity main = signIn("13800000001", "123456");
        main.findViewById(R.id.iv_pic_list).performClick();
        // The intent the tap started; building the list from it carries over whatever extras it
        // holds.
        Intent intent = nextStarted(main);
        PicListActivity list = Robolectric.buildActivity(PicListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);

        allowCamera();
        takePicture(list, 1);
        String home = System.getProperty("tencent.location");
        // Only the second shot uses this fix. It is restored in finally so that later shots and
        // tests keep the default fix.
        System.setProperty("tencent.location", RIVERSIDE);
        try {
            takePicture(list, 2);
        } finally {
            System.setProperty("tencent.location", home);
        }
        // Newest first.
        assertEquals("湖北省武汉市江岸区沿江大道188号", text(row(list, 0), R.id.tv_location_name));
        assertEquals("湖北省武汉市武昌区蛇山西山坡特1号", text(row(list, 1), R.id.tv_location_name));

        // Ticking the newest row and deleting it should leave only the older picture.
        row(list, 0).findViewById(R.id.cb_selected).performClick();
        list.findViewById(R.id.tv_del).performClick();
        // The delete finishes asynchronously, so the test waits for the count to drop.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("湖北省武汉市武昌区蛇山西山坡特1号", text(row(list, 0), R.id.tv_location_name));
        // The reused row shows the remaining picture's own (empty) tick.
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_selected)).isChecked());

        row(list, 0).findViewById(R.id.cb_selected).performClick();
        // With the remaining picture ticked, creating a report starts the report form with it.
        list.findViewById(R.id.tv_create_report).performClick();
        Intent reportIntent = nextStarted(list);
        AddPatrolReportActivity form = Robolectric.buildActivity(AddPatrolReportActivity.class, reportIntent).setup().get();
        // The pictures are downloaded and uploaded again before the picture row is first shown.
        ReportAdapter formRows = (ReportAdapter) ((RecyclerView) form.findViewById(R.id.rv_report)).getAdapter();
        waitUntil(() -> formRows.getDataByTitleName("上传图片").getImageList().size() == 1);
        RecyclerView grid = AddPatrolReportTest.row(form, "上传图片").findViewById(R.id.rv_images);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("湖北省武汉市武昌区蛇山西山坡特1号", text(AddPatrolReportTest.row(form, "定位点"), R.id.tv_content));
        fillForm(form);
        form.findViewById(R.id.tv_upload_info).performClick();
        waitUntil(form::isFinishing);
        // The form finishes with result code 3. Passing that result back to the list makes the
        // list finish with the same code.
        assertEquals(3, shadowOf(form).getResultCode());
        shadowOf(list).receiveResult(reportIntent, 3, null);
        assertEquals(3, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());

        // B4: the first report after the three seeded ones.
        JSONObject report = report("B4");
        // Latitude, longitude and address all come from the default fix, the one in force when the
        // remaining picture was taken.
        assertEquals("30.5446 114.3024 湖北省武汉市武昌区蛇山西山坡特1号", report.getString("csDingWeiDianWeiDuCcpql9j0cv101") + " "
                + report.getString("csDingWeiDianJingDuCcpql9a0cv101") + " " + report.getString("csDingWeiDianDeZhiCcpa45u0cnj01"));
        // One attachment: the single picture selected.
        assertEquals(1, report.getJSONArray("csXcsblcpa49f0cnj01Items").getJSONObject(0).getJSONArray("attachments").size());
        // The used picture left the list.
        assertEquals(0, call("imageInformation", "id", "u1").getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    public void nothingSelectedIsRefused() {
        signIn("13800000001", "123456");
        PicListActivity list = Robolectric.buildActivity(PicListActivity.class).setup().get();
        // Intents started earlier are cleared, so the null check below covers only these two taps.
        shadowOf(list).clearNextStartedActivities();
        list.findViewById(R.id.tv_del).performClick();
        assertEquals("请先选择一样图片进行删除", ShadowToast.getTextOfLatestToast());
        // Reset, so that the second check cannot pass on the first tap's toast.
        ShadowToast.reset();
        list.findViewById(R.id.tv_create_report).performClick();
        assertEquals("请先选择一样图片进行删除", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** A shot still goes up when the list was rebuilt while the camera was open; one with no fix is dropped. */
    @Test
    public void shotAfterARebuildOrWithoutAFix() throws Exception {
        signIn("13800000001", "123456");
        // The controller is kept so the same screen can be recreated while the camera intent is
        // outstanding.
        ActivityController<PicListActivity> controller = Robolectric.buildActivity(PicListActivity.class).setup();
        allowCamera();
        controller.get().findViewById(R.id.tv_camera).performClick();
        Intent capture = nextStarted(controller.get());
        // The result is delivered to the recreated instance, not the one that started the camera.
        PicListActivity list = controller.recreate().get();
        shoot(list, capture);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        String home = System.getProperty("tencent.location");
        // With the property cleared there is no fix for the next shot.
        System.clearProperty("tencent.location");
        try {
            list.findViewById(R.id.tv_camera).performClick();
            shoot(list, nextStarted(list));
            // Once the latest dialog closes and pending requests settle, the count is still 1, so
            // the shot without a fix was not added.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            waitForRequests();
            assertEquals(1, rows.getAdapter().getItemCount());
        } finally {
            System.setProperty("tencent.location", home);
        }
    }

    @Test
    public void aDownloadStepLeftAfterItsScreenIsGoneDoesNothing() {
        ImageDownloadHelp help = new ImageDownloadHelp();
        // One URL on the test backend, so the helper has a download step queued.
        help.setData(Collections.singletonList("http://127.0.0.1:" + backend.getPort() + "/files/a.jpg"));
        help.start(new IStackHelp.TaskResult<String>() {
            @Override
            public void error(String errorMsg) {
            }

            @Override
            public void taskFinish(List<String> results) {
            }
        });
        // The screen that held the helper closes before the first step runs.
        WeakReference<ImageDownloadHelp> held = new WeakReference<>(help);
        help = null;
        // Collection is not guaranteed by a single gc call, so it is requested up to 50 times
        // until the reference clears.
        for (int i = 0; i < 50 && held.get() != null; i++) {
            System.gc();
        }
        assertNull(held.get());
        // Runs the main looper's queued work now that the helper is gone; the test passes if that
        // step does nothing and throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lays the list out first so that a holder exists for the position before it is looked up.
     */
    private static View row(PicListActivity list, int position) {
        RecyclerView rows = list.findViewById(R.id.rv_list);
        layout(rows);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Grants the camera screen's permissions, mounts the storage and installs a camera app. */
    private static void allowCamera() {
        Application app = RuntimeEnvironment.getApplication();
        // Shared storage, with the public Pictures folder under it as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.getExternalStorageDirectory(), Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A camera activity registered for the capture intent, so the screen finds an app to
        // answer it.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Taps the camera button, writes a photo where the camera is told to, and returns to the list. */
    private static void takePicture(PicListActivity list, int count) throws Exception {
        list.findViewById(R.id.tv_camera).performClick();
        shoot(list, nextStarted(list));
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // count is the total number of pictures expected after this shot, for example 2 on the
        // second call.
        waitUntil(() -> rows.getAdapter().getItemCount() == count);
    }

    /** The camera writes its shot where the capture intent says and returns to the list. */
    private static void shoot(PicListActivity list, Intent capture) throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera writes the shot to the shared Pictures file the uri names.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Only the uri's last segment is used: the file is created under the public Pictures
        // folder with that name.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // A blank 64x48 bitmap saved as JPEG at quality 90 is the photo.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(shot)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, because the camera has already written to the output uri.
        shadowOf(list).receiveResult(capture, Activity.RESULT_OK, null);
    }
}
