package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backend;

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
}
