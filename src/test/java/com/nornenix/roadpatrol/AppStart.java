/*
 * Boots the launcher screen against a local backend and dumps it. start points both app address
 * properties at the backend and builds the activity class named by the package manager's launch
 * intent. It then idles the main looper so posted work runs before the screen is read. print walks
 * the decor view depth first for visible text, and the decor view is drawn into a bitmap the size
 * of its layout and saved as PNG.
 */
package com.nornenix.roadpatrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start: runs the replacement backend, then the app in Robolectric (its host here) from the
 * manifest's launcher activity, prints what the first screen shows and writes target/start.png.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend(Integer.parseInt(System.getProperty("backend.port", "0")), null);
        String url = "http://127.0.0.1:" + backend.getPort() + "/";
        // Both properties are set before the activity is built, so the app starts pointed at this
        // backend.
        System.setProperty("roadpatrol.app.url", url);
        System.setProperty("roadpatrol.php.host", url);
        System.out.println("backend: " + url);

        Activity activity = Robolectric.buildActivity(
                getClass().getClassLoader().loadClass(launcher()).asSubclass(Activity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(root);

        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
        backend.stop();
    }

    /** The activity the manifest names as MAIN/LAUNCHER. */
    private static String launcher() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // this line then throws.
        return intent.getComponent().getClassName();
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets, as "[" + hint + "]"; a missing hint
            // prints [null].
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
