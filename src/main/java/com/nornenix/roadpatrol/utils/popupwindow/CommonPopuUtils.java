/*
 * Static helpers that build a CommonPopupWindow through its Builder, configure it and show it at
 * once, plus two RecyclerView height setters and a dp-to-pixel conversion. The window-anchored
 * show variants only fill in defaults (outside touch on, background level 0.5f, MATCH_PARENT
 * width) and funnel into the eight-argument showPopForBackground, which shows the popup over the
 * activity's content view at a given gravity. The view-anchored variants build their own popups
 * and show them as drop-downs under a given view. Each show method hands back a popup that is
 * already showing.
 */
package com.nornenix.roadpatrol.utils.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.R;

/**
 * 类说明:弹窗utils
 */
public class CommonPopuUtils {

    /**
     * 显示普通popwindow
     */
    public static CommonPopupWindow showPop(Activity activity, int height, int viewId, int gravity,
                                            CommonPopupWindow.ViewInterface
            viewInterface) {
        // Calls the full showPopForBackground with outside touch on, level 0.5f and MATCH_PARENT
        // width; height is passed through unchanged.
        return showPopForBackground(activity, true, 0.5f, ViewGroup.LayoutParams
                .MATCH_PARENT, height, viewId, gravity, viewInterface);
    }

    /**
     * 显示普通popwindow
     */
    public static CommonPopupWindow showPop(Activity activity, int width, int height, int viewId, int gravity,
                                            CommonPopupWindow.ViewInterface
                                                    viewInterface) {
        // Same defaults as the overload above, except that the caller also chooses the width.
        return showPopForBackground(activity, true, 0.5f, width,
                height, viewId, gravity, viewInterface);
    }

    /**
     * 显示普通popwindow,点击外面不会消失
     */
    public static CommonPopupWindow showPopOutsideFalse(Activity activity, int height, int viewId, int gravity,
                                                        CommonPopupWindow
                                                                .ViewInterface viewInterface) {
        // Passes false for outsideTouchable, and the full overload uses that same flag for
        // setFocusable, so this popup is not focusable either.
        return showPopForBackground(activity, false, 0.5f, ViewGroup
                .LayoutParams.MATCH_PARENT, height, viewId, gravity, viewInterface);
    }

    /**
     * 设置窗口背景 程序界面的背景会变暗 PopUpWindow的模糊度
     */
    public static CommonPopupWindow showPopForBackground(Activity activity, int height, int viewId, int gravity,
                                                         CommonPopupWindow
            .ViewInterface
            viewInterface) {
        // Same arguments and defaults as the first showPop overload, so the two give the same
        // popup.
        return showPopForBackground(activity, true, 0.5f, ViewGroup.LayoutParams
                        .MATCH_PARENT,
                height, viewId, gravity, viewInterface);
    }

    /**
     * 显示带透明背景的popwindow
     */
    public static CommonPopupWindow showPopForTransparent(Activity activity, boolean outsideClick, int height,
                                                          int viewId,
                                                          int gravity, CommonPopupWindow
                                                                  .ViewInterface viewInterface) {
        // Passes 1f instead of 0.5f as the background level; the drop-down methods below document
        // 1.0f as a background that is not dimmed. Outside-tap behaviour is left to the caller.
        return showPopForBackground(activity, outsideClick, 1f, ViewGroup.LayoutParams
                        .MATCH_PARENT,
                height, viewId, gravity, viewInterface);
    }

    /**
     * 设置窗口背景 程序界面的背景会变暗 PopUpWindow的模糊度
     *
     * @param activity
     * @param outsideTouchable  点击外面是否可以消失
     * @param backGroundLevel   背景透明度
     * @param width             窗口的宽度
     * @param height            窗口的高度
     * @param viewId            窗口布局
     * @param gravity           gravity
     * @param viewClickListener 点击回调
     */
    public static CommonPopupWindow showPopForBackground(Activity activity, boolean outsideTouchable, float
            backGroundLevel, int width, int height, int viewId, int gravity, CommonPopupWindow.ViewInterface
            viewClickListener) {
        // The bottom animation style is applied for every caller of this method, including the
        // transparent and outside-false variants.
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(viewId)                                               //设置PopupWindow布局
                .setWidthAndHeight(width, height)               //设置宽高
                .setAnimationStyle(R.style.popup_bottom_anim)                //设置动画
                .setViewOnclickListener(viewClickListener)                   //设置点击事件回调
                .setBackGroundLevel(backGroundLevel)                         //设置背景，0-1.0f
                .setOutsideTouchable(outsideTouchable)      //点击外部是否可以消失
                .create();
        // These setters run after create() and before showAtLocation because PopupWindow applies
        // focusability and soft-input mode when it is shown; on a popup that is already visible
        // they only take effect after update().
        commonPopupWindow.setFocusable(outsideTouchable);                                    //点击外部窗口是否消失
        commonPopupWindow.setBackgroundDrawable(new BitmapDrawable());      //设置为空，点击外围才会消失
        //当软键盘弹出，菜单一起顶上去
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The content frame only supplies the window token, because showAtLocation positions
        // relative to the whole window; gravity with zero offsets alone decides placement, e.g.
        // Gravity.BOTTOM puts the popup against the bottom edge.
        commonPopupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content),
                gravity, 0, 0);
        return commonPopupWindow;
    }

    /**
     * 设置窗口背景 依附在控件上显示，空白处不会变暗，点击外围会消失:
     * 依附在控件的下面
     *
     * @param activity                           上下文
     * @param viewId                             窗口布局
     * @param viewInterface                      点击回调接口
     * @param showAtView                         依附的控件
     * @param isNeedViewWidthToShowAtViewWidth 依附控件的宽度是否需要与依附控件的宽度
     */
    public static CommonPopupWindow showPopForViewDown(Activity activity, int viewId, View showAtView,
                                                       boolean isNeedViewWidthToShowAtViewWidth,
                                                       CommonPopupWindow.ViewInterface
                                                               viewInterface) {
        // Convenience overload that passes isBackGround false (level 1.0f, no empty background
        // drawable) and isNeedDismissResetBg true.
        return showPopForViewDown(activity, false, true, viewId, showAtView, isNeedViewWidthToShowAtViewWidth,
                viewInterface);
    }

    /**
     * 设置窗口背景 依附在控件上显示，点击外围会消失:
     * 依附在控件的下面
     *
     * @param activity                           上下文
     * @param isBackGround                       编辑边框控件是否需要背景图片
     * @param isNeedDismissResetBg               是否需要消失需要 重置边框的背景
     * @param viewId                             窗口布局
     * @param viewInterface                      点击回调接口
     * @param showAtView                         依附的控件
     * @param isNeedViewWidthToShowAtViewWidth 依附控件的宽度是否需要与依附控件的宽度
     */
    public static CommonPopupWindow showPopForViewDown(Activity activity, boolean isBackGround, boolean
            isNeedDismissResetBg, int viewId, View showAtView, boolean isNeedViewWidthToShowAtViewWidth,
                                                       CommonPopupWindow
                                                               .ViewInterface viewInterface) {
        int width;
        // The anchor must already be laid out when its width is requested, because getWidth()
        // returns 0 before layout and the popup would get a width of 0; otherwise the popup wraps
        // its content.
        if (isNeedViewWidthToShowAtViewWidth) {
            width = showAtView.getWidth();
        } else {
            width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        //依附在控件的位置
        int[] location = new int[2];
        showAtView.getLocationOnScreen(location);
        //x,y分别为控件左上角的坐标
        int x = location[0];
        int y = location[1];
        // Height always wraps content and outside touch is always on; the level is 0.5f only when
        // isBackGround is set, 1.0f otherwise.
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(viewId)                                               //设置PopupWindow布局
                .setWidthAndHeight(width, WindowManager.LayoutParams.WRAP_CONTENT)               //设置宽高
                .setViewOnclickListener(viewInterface)                   //设置点击事件回调
                .setBackGroundLevel(isBackGround ? 0.5f : 1.0f)                         //设置背景，0-1.0f
                .setOutsideTouchable(true)   //点击外部是否可以消失
                .create();
        // Applied after create(); the shorter overload always passes true here.
        commonPopupWindow.setDismissResetBg(isNeedDismissResetBg);
        commonPopupWindow.setFocusable(true);                                    //点击外部窗口是否消失
        // The empty BitmapDrawable is set only on the dimmed variant; with isBackGround false no
        // background drawable is set here.
        if (isBackGround) {
            commonPopupWindow.setBackgroundDrawable(new BitmapDrawable());      //设置为空，点击外围才会消失
        }

        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //当软键盘弹出，菜单一起顶上去
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        commonPopupWindow.showAsDropDown(showAtView, 0, 0, Gravity.CENTER);
        return commonPopupWindow;
    }

    /**
     * 设置窗口背景 依附在控件上显示，空白处会变暗，点击外围会消失:
     * 依附在控件的下面
     *
     * @param activity      上下文
     * @param viewId        窗口布局
     * @param viewInterface 点击回调接口
     * @param showAtView    依附的控件
     */
    public static CommonPopupWindow showPopMatchForViewDown(Activity activity, int viewId, View showAtView,
                                                            CommonPopupWindow
                                                                    .ViewInterface viewInterface) {
        // Full width, content height, level 0.5f and outside touch are fixed; only the layout, the
        // anchor and the callback come from the caller.
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(viewId)                                               //设置PopupWindow布局
                .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)               //设置宽高
                .setViewOnclickListener(viewInterface)                   //设置点击事件回调
                .setBackGroundLevel(0.5f)                         //设置背景，0-1.0f
                .setOutsideTouchable(true)   //点击外部是否可以消失
                .create();
        commonPopupWindow.setFocusable(true);                                    //点击外部窗口是否消失
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //当软键盘弹出，菜单一起顶上去
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown as a drop-down from the anchor rather than at a window gravity, so it appears
        // under the anchor view instead of at a window edge.
        commonPopupWindow.showAsDropDown(showAtView, 0, 0, Gravity.BOTTOM);
        return commonPopupWindow;
    }

    /**
     * 设置窗口背景 依附在控件上显示，空白处不会变暗，点击外围会消失:
     * 依附在控件的左边 ，向左偏移10个像素，默认宽高 气泡样式
     *
     * @param activity      上下文
     * @param viewId        窗口布局
     * @param viewInterface 点击回调接口
     * @param showAtView    依附的控件
     */
    public static CommonPopupWindow showPopForViewUp(Activity activity, int viewId, View showAtView,
                                                     CommonPopupWindow
                                                             .ViewInterface viewInterface) {
        // Wraps content in both directions with level 1.0f, so the popup's size comes only from
        // the inflated layout.
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow.Builder(activity)
                .setView(viewId)                                               //设置PopupWindow布局
                .setWidthAndHeight(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                //设置宽高
                .setViewOnclickListener(viewInterface)                   //设置点击事件回调
                .setBackGroundLevel(1.0f)                         //设置背景，0-1.0f
                .setOutsideTouchable(true)   //点击外部是否可以消失
                .create();
        commonPopupWindow.setFocusable(true);                                    //点击外部窗口是否消失
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //当软键盘弹出，菜单一起顶上去
        commonPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The x offset of -10 pixels moves the popup 10 pixels left of where a plain drop-down
        // under the anchor would sit.
        commonPopupWindow.showAsDropDown(showAtView, -10, 0, Gravity.START);
        return commonPopupWindow;
    }

    /**
     * 设置RecycleView的高度
     *
     * @param recyclerView 需要改变高度的View
     * @param height 需要到达的高度
     */
    public static void setRecyclerViewChangeHeight(RecyclerView recyclerView, int height) {
        // The int overload treats height as dp and converts it with dip2px, e.g. 200 at density
        // 2.0 becomes 400 px; the view must already have layout params, or getLayoutParams()
        // returns null and the assignment throws.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = dip2px(recyclerView.getContext(), height);
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 设置RecycleView的高度
     *
     * @param recyclerView 需要改变高度的View
     * @param height 需要到达的高度(像素)
     */
    public static void setRecyclerViewChangeHeight(RecyclerView recyclerView, float height) {
        // The float overload takes pixels and truncates, e.g. 199.9f becomes 199; the argument
        // type picks the unit, so 200 and 200f give different heights at any density other than 1.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = (int) height;
        recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * 获取像素值
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 7 dp
        // at density 1.5 gives 10.5 + 0.5 = 11.0, so 11 px instead of a truncated 10.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
