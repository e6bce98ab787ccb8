/*
 * Adjusts an activity's status bar. One method sets whether the content frame's first child fits
 * system windows. The other clears translucency, paints the bar with a colour resource and, from
 * API 23, sets or clears the decor view's light-status-bar bit for dark or light icons.
 */
package com.nornenix.roadpatrol.utils.status;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    /**
     * 设置内容根布局是否为状态栏留出空间
     */
    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Null before any content is set; then nothing changes.
        View rootView = content.getChildAt(0);
        if (rootView != null) {
            rootView.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * 设置状态栏颜色，darkText为true时用深色图标和文字
     */
    public static void setStatusBar(Activity activity, @ColorRes int colorRes, boolean darkText) {
        Window window = activity.getWindow();
        // The translucent flag set by BaseActivity would hide the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window only paints the colour from setStatusBarColor while it draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Starting from the current flags keeps every other system UI bit; only the
            // light-status-bar bit changes.
            int flags = decorView.getSystemUiVisibility();
            if (darkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
