/*
 * Checks the drawing widgets with real native graphics, so pixels read back are what was actually
 * painted. Each test places a widget full-screen in one plain activity through show and loads a
 * solid blue PNG made by picture. It then draws with touch events from stroke or event. Colours
 * are read from a saved file, from the view rendered into a fresh bitmap by shown, or from the
 * image view's own drawable. Red is the stroke colour and blue the picture's. The last test
 * instead checks how DrawableEditText reacts to taps on and beside its compound drawables.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nornenix.roadpatrol.widget.DrawView;
import com.nornenix.roadpatrol.widget.DrawView2;
import com.nornenix.roadpatrol.widget.DrawableEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawViewTest {

    /**
     * JUnit creates a new test-class instance per test, so each test gets its own activity and
     * content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void strokesOnAPictureAreSavedUnderDrawPic() throws Exception {
        DrawView view = show(new DrawView(activity));
        view.addBackgroundImg(picture(200, 100));
        stroke(view, 20, 50, 180, 50);

        // The directory is taken before saving, and the assertions expect exactly one file in it
        // afterwards.
        File dir = new File(activity.getExternalFilesDir(null), "drawPic");
        view.saveToFile();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(200, png.getWidth());
        // Pixel (100,50) lies on the stroke from x=20 to x=180 at y=50, while (100,10) is 40px
        // above it and keeps the picture's blue. The saved PNG has the picture's width of 200, not
        // the view's width.
        assertEquals(Color.RED, png.getPixel(100, 50));
        assertEquals(Color.BLUE, png.getPixel(100, 10));
    }

    @Test
    public void clearErasesStrokesAndRedrawRestoresThePicture() throws Exception {
        DrawView view = show(new DrawView(activity));
        // no picture yet: touches are not taken
        assertFalse(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10)));

        view.addBackgroundImg(picture(200, 100));
        stroke(view, 20, 50, 180, 50);
        assertEquals(Color.RED, shown(view, 100, 50));
        // After clear, the same stroke leaves white where it ran, while the blue above it stays.
        // redraw then brings the blue back under the stroke.
        view.clear();
        stroke(view, 20, 50, 180, 50);
        assertEquals(Color.WHITE, shown(view, 100, 50));
        assertEquals(Color.BLUE, shown(view, 100, 10));
        view.redraw();
        assertEquals(Color.BLUE, shown(view, 100, 50));
    }

    @Test
    public void aPictureLargerThanTheViewIsFittedAndStrokesLandUnderTheFinger() throws Exception {
        DrawView view = show(new DrawView(activity));
        int w = view.getWidth();
        int h = view.getHeight();
        // three times the view's height: shown at a third of its size, centred across
        view.addBackgroundImg(picture(w, 3 * h));
        // Worked numbers: a w by 3h picture scaled by 1/3 becomes w/3 by h. Centring it leaves w/3
        // blank on each side, so it spans x from w/3 to 2w/3. The points 5px either side of w/3
        // are therefore blank white and picture blue, and the stroke at x=w/2 must show where the
        // finger went.
        stroke(view, w / 2, 20, w / 2, h - 20);
        assertEquals(Color.WHITE, shown(view, w / 3 - 5, h / 2));
        assertEquals(Color.BLUE, shown(view, w / 3 + 5, h / 2));
        assertEquals(Color.RED, shown(view, w / 2, h / 2));
        assertEquals(Color.BLUE, shown(view, w / 2 + 10, h / 2));

        // three times the view's width: shown at a third of its size, centred down
        view.addBackgroundImg(picture(3 * w, h));
        // The same scaling applies across: a 3w by h picture becomes w by h/3, centred with h/3
        // blank above and below, and the horizontal stroke lands at y=h/2.
        stroke(view, 20, h / 2, w - 20, h / 2);
        assertEquals(Color.WHITE, shown(view, w / 2, h / 3 - 5));
        assertEquals(Color.BLUE, shown(view, w / 2, h / 3 + 5));
        assertEquals(Color.RED, shown(view, w / 2, h / 2));
        assertEquals(Color.BLUE, shown(view, w / 2, h / 2 + 10));
    }

    @Test
    public void drawView2DrawsMovesOnItsPicture() throws Exception {
        DrawView2 view = show(new DrawView2(activity));
        view.addBackgroundImg(picture(200, 100));
        // DrawView2 paints into the bitmap of its first child ImageView. Touches therefore go to
        // that child, and colours are read in picture coordinates rather than view coordinates.
        ImageView image = (ImageView) view.getChildAt(0);
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 20, 50));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 180, 50));
        Bitmap drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(Color.RED, drawn.getPixel(100, 50));
        assertEquals(Color.BLUE, drawn.getPixel(100, 10));

        // three times the view's width: the image view shows it at a third of its size, centred down
        int w = view.getWidth();
        // Idling after the new picture lets the image view lay it out, so touches map through the
        // new scale.
        int h = view.getHeight();
        view.addBackgroundImg(picture(3 * w, h));
        shadowOf(Looper.getMainLooper()).idle();
        image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, w / 4, h / 2));
        image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 3 * w / 4, h / 2));
        drawn = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The image fills the width at scale 1/3 with a vertical offset of h/3. View x=w/2 thus
        // maps to bitmap x=3w/2, and view y=h/2 maps to (h/2 − h/3)·3 = h/2.
        assertEquals(Color.RED, drawn.getPixel(3 * w / 2, h / 2));
    }

    @Test
    public void drawableEditTextAnswersTapsOnItsDrawablesOnly() {
        DrawableEditText field = new DrawableEditText(activity);
        FrameLayout parent = new FrameLayout(activity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        parent.addView(field, new ViewGroup.LayoutParams(-1, -2));
        // the field's parent stands 100px in from the screen's edge
        FrameLayout screen = show(new FrameLayout(activity));
        // The padding moves the field's parent 100px right on screen, so each tap below adds this
        // 100 to an x measured inside the field.
        screen.setPadding(100, 0, 0, 0);
        screen.addView(parent);
        ColorDrawable left = new ColorDrawable(Color.BLUE);
        ColorDrawable right = new ColorDrawable(Color.RED);
        // Compound drawables need bounds before setCompoundDrawables; both are 40 by 40.
        left.setBounds(0, 0, 40, 40);
        right.setBounds(0, 0, 40, 40);
        field.setCompoundDrawables(left, null, right, null);
        List<String> taps = new ArrayList<>();
        field.setOnDrawableLeftListener(() -> taps.add("left"));
        field.setOnDrawableRightListener(() -> taps.add("right"));
        field.setText("东四");
        shadowOf(Looper.getMainLooper()).idle();

        // taps in the text beside each drawable, then on each drawable
        int w = field.getWidth();
        // Four taps in order: 10px into the text past the left drawable, 10px before the right
        // drawable, then 20px from each edge, which lands on the drawables. Only the last two may
        // reach the listeners, and they do so in that order.
        for (int x : new int[]{field.getTotalPaddingLeft() + 10, w - field.getTotalPaddingRight() - 10, 20, w - 20}) {
            screen.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100 + x, 20));
            screen.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100 + x, 20));
        }
        assertEquals(List.of("left", "right"), taps);
        // The text set before the taps must be gone after them.
        assertEquals("", field.getText().toString());
    }

    private <V extends View> V show(V view) {
        // Full-size layout parameters, then an idle so the view is measured and has its width and
        // height before a test reads them.
        activity.setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** A blue PNG of the given size, as a picture the user took. */
    private String picture(int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(activity.getCacheDir(), w + "x" + h + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every pixel decodes back to exact blue. The file name encodes
            // the size, so pictures of different sizes get separate files.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * The down event must be accepted. Four evenly spaced moves then reach the end point, and an
     * up ends the stroke there; for x from 20 to 180 the moves land at 60, 100, 140 and 180.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        assertTrue(view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x1, y1)));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4));
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x2, y2));
    }

    private static MotionEvent event(int action, float x, float y) {
        // Down time and event time are both 0 and meta state is 0; only the action and the
        // coordinates vary.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    /** The colour the view shows at (x, y). */
    private static int shown(View view, int x, int y) {
        // Renders the whole view into a new bitmap of the view's size, so the colour read includes
        // the picture, any strokes and any blank area.
        Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screen));
        return screen.getPixel(x, y);
    }
}
