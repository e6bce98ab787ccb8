/*
 * Placeholder whose width follows the parent's measure spec and whose height is the platform
 * status_bar_height dimension, looked up by name at each measure.
 */
package com.nornenix.roadpatrol.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度为状态栏高度的占位View(BaseActivity设置了透明状态栏，内容从屏幕顶部开始)
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is missing, which leaves the view 0 px tall.
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
