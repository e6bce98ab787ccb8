package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.ZoneOffset;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpPlugins;

/**
 * Runs each test class against a fresh replacement backend on this machine (the same port for the
 * whole JVM, since the app reads its address once), with a location fix near the seeded reports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        String port = System.getProperty("backend.test.port", "0");
        backend = new Backend(Integer.parseInt(port), null);
        String url = "http://127.0.0.1:" + backend.getPort() + "/";
        System.setProperty("backend.test.port", String.valueOf(backend.getPort()));
        System.setProperty("roadpatrol.app.url", url);
        System.setProperty("roadpatrol.php.host", url);
        System.setProperty("tencent.location", "30.5446,114.3024,湖北省,武汉市,武昌区,蛇山西山坡,特1号");
    }

    /**
     * The permissions MainActivity asks for at start are already allowed, as after a first run.
     * PermissionX lets one request run at a time JVM-wide, so one left unanswered would block
     * every later request (the camera button, the update download).
     */
    @Before
    public void allowStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own app folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the app's requests finish on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity that the given one started. */
    protected static Intent nextStarted(AppCompatActivity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs the current user out (the stored flag the logout clears) and signs in with another account. */
    protected static MainActivity switchUser(String phone) {
        MyApplication.UserPF.saveIsLogin(false);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return signIn(phone, "123456");
    }

    /** The map of the home screen. */
    protected static TencentMap mapOf(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return ((SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.fragment_map)).getMap();
            }
        }
        throw new AssertionError("no home map");
    }

    /** The marker of the report with this id, once the map shows it alone. */
    protected static Marker marker(TencentMap map, String id) {
        waitUntil(() -> map.getMarkers().stream().anyMatch(m -> isReport(m, id)));
        return map.getMarkers().stream().filter(m -> isReport(m, id)).findFirst().get();
    }

    private static boolean isReport(Marker m, String id) {
        return m.getTag() instanceof HomeFragment.PetalItem && id.equals(((HomeFragment.PetalItem) m.getTag()).getId());
    }

    /** Signs in through the login screen, as a user does, and returns the MainActivity it opens. */
    protected static MainActivity signIn(String phone, String psw) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(psw);
        login.findViewById(R.id.tv_login).performClick();
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    /**
     * Makes the wall clock read h:m:s (6:00 to 18:00) now, on today's UTC date, by moving the default
     * time zone: the app and the backend read the real clock through Calendar, Date and java.time in
     * it. Undone after each test.
     */
    protected static void wallClock(int h, int m, int s) {
        long offset = ((h * 60L + m) * 60 + s) * 1000 - Math.floorMod(System.currentTimeMillis(), 86_400_000L);
        TimeZone.setDefault(new SimpleTimeZone((int) offset, ZoneOffset.ofTotalSeconds((int) (offset / 1000)).getId()));
    }

    /** Clicks the view and returns the activity that the click started. */
    protected static Intent clickStarts(AppCompatActivity activity, View view) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // earlier starts (permission requests) are not this click's
        }
        view.performClick();
        return nextStarted(activity);
    }

    /** The shown list row bound again in a new holder, as the list does with a row that scrolls back in. */
    protected static View rebound(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        RecyclerView.Adapter adapter = list.getAdapter();
        int position = list.getChildAdapterPosition(row);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the main looper until the app has no request in flight. */
    protected static void waitForRequests() {
        do {
            waitUntil(() -> calls() == 0);
        } while (calls() > 0);
    }

    private static int calls() {
        try {
            Field client = RxHttpPlugins.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher d = ((OkHttpClient) client.get(null)).dispatcher();
            return d.runningCallsCount() + d.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sends a form request straight to the backend and returns its data, read as the app reads it. */
    protected static <T> T ask(Class<T> type, String path, String... keysAndValues) {
        RxHttpFormParam form = RxHttp.postForm(System.getProperty("roadpatrol.app.url") + path);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        return form.asResponse(type).blockingFirst();
    }
}
