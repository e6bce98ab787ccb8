/*
 * Builder collects layout, size, animation, outside-touch and dimming settings. create() inflates
 * the layout, applies those settings, hands the root to a ViewInterface for wiring, and returns
 * the window unshown. Dimming lowers the host Activity window's alpha at creation rather than at
 * show time, and a dismiss listener restores 1.0.
 */
package com.nornenix.roadpatrol.utils.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow，由Builder创建，CommonPopuUtils负责显示
 */
public class CommonPopupWindow extends PopupWindow {
    /**
     * 消失时是否重置边框背景
     */
    private boolean dismissResetBg;

    /**
     * Private, so instances come only from Builder.create().
     */
    private CommonPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDismissResetBg(boolean dismissResetBg) {
        this.dismissResetBg = dismissResetBg;
    }

    /**
     * 布局创建后回调，用于找控件、设置点击事件
     */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Passed straight to the PopupWindow constructor, so WRAP_CONTENT and MATCH_PARENT work as
         * well as pixel sizes. If setWidthAndHeight is never called, the width and height stay 0.
         */
        private int width;
        private int height;
        private int animationStyle;
        private ViewInterface listener;
        /**
         * At the default of 1.0f, create() skips both the dimming and the dismiss listener.
         */
        private float backGroundLevel = 1.0f;
        private boolean outsideTouchable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 弹窗显示时界面背景的透明度，0-1.0f，1.0f不变暗
         */
        public Builder setBackGroundLevel(float backGroundLevel) {
            this.backGroundLevel = backGroundLevel;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 创建但不显示；背景变暗在此设置，消失时恢复
         */
        public CommonPopupWindow create() {
            // Inflated with a null parent, so layout_ attributes on the root are not applied and
            // the size comes from setWidthAndHeight.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(view, width, height);
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setOutsideTouchable(outsideTouchable);
            if (listener != null) {
                // Runs before dimming and before any show, so the callback can find children and
                // set listeners on the inflated root.
                listener.getChildView(view, layoutResId);
            }
            // Only an Activity context has a window to dim, and with any other context the level
            // is ignored. For example, a level of 0.5 sets the activity window alpha to 0.5 now
            // and back to 1.0 on dismiss.
            if (backGroundLevel < 1.0f && context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                setWindowAlpha(window, backGroundLevel);
                // PopupWindow holds a single dismiss listener, so one set by a caller after
                // create() replaces this restore step.
                popupWindow.setOnDismissListener(() -> setWindowAlpha(window, 1.0f));
            }
            return popupWindow;
        }

        /**
         * The new alpha takes effect only when the attributes are written back through
         * setAttributes.
         */
        private static void setWindowAlpha(Window window, float alpha) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }
}
