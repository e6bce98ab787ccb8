/*
 * An EditText that treats a finger lift inside its left or right compound drawable as a tap on
 * that icon. onTouchEvent compares the lift position with the padding areas, calls the matching
 * listener, and 100 ms later hides the soft keyboard; the right icon also clears the text first
 * while clear mode is on, which is the default. The event always continues to the normal EditText
 * handling afterwards.
 */
package com.nornenix.roadpatrol.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class DrawableEditText extends AppCompatEditText {
    private OnDrawableLeftListener onDrawableLeftListener;
    private OnDrawableRightListener onDrawableRightListener;
    private boolean mClearMode = true;
    private Handler handler = new Handler();

    public void setRightClearMode(boolean mode) {
        mClearMode = mode;
    }

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (onDrawableLeftListener != null) {
                Drawable drawable = getCompoundDrawables()[0];
                // getTotalPaddingLeft() includes the view padding, the drawable's width and the
                // drawable padding, e.g. 0 + 32 + 8 = 40, so any lift with x up to 40 counts as a
                // tap on the left icon.
                if (drawable != null && event.getX() <= getTotalPaddingLeft()) {
                    onDrawableLeftListener.onDrawableLeftClick();
                    // Posted with a delay so it runs after super.onTouchEvent has handled this
                    // same lift, which is where the keyboard would be shown;
                    // setTextIsSelectable(true) stays in effect after the first left tap.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setTextIsSelectable(true);
                            InputMethodManager manager = (InputMethodManager)
                                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            manager.hideSoftInputFromWindow(getWindowToken(), 0); //强制隐藏键盘
                        }
                    }, 100);
                }
            }
            if (onDrawableRightListener != null) {
                Drawable drawable = getCompoundDrawables()[2];
                // The right zone is measured the same way from the right edge; the text is cleared
                // before the listener runs, so the listener already sees an empty field.
                if (drawable != null && event.getX() >= (getWidth() - getTotalPaddingRight())) {
                    if (mClearMode) {
                        this.setText("");
                    }
                    onDrawableRightListener.onDrawableRightClick();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager manager = (InputMethodManager)
                                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            manager.hideSoftInputFromWindow(getWindowToken(), 0); //强制隐藏键盘
                        }
                    }, 100);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnDrawableLeftListener(DrawableEditText.OnDrawableLeftListener onDrawableLeftListener) {
        this.onDrawableLeftListener = onDrawableLeftListener;
    }

    public void setOnDrawableRightListener(DrawableEditText.OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    public interface OnDrawableLeftListener {
        void onDrawableLeftClick();
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick();
    }

}
