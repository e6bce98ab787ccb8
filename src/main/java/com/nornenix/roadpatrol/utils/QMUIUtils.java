/*
 * Builds a QMUI tip dialog with the given icon type and text, shows it at once, and returns it so
 * the caller can dismiss it later.
 */
package com.nornenix.roadpatrol.utils;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * QMUI弹框
 */
public class QMUIUtils {

    /**
     * 创建并显示提示框
     *
     * @param iconType QMUITipDialog.Builder.ICON_TYPE_*，1为加载中
     */
    public static QMUITipDialog showDialog(Context context, String tip, int iconType) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(context)
                .setIconType(iconType)
                .setTipWord(tip)
                .create();
        dialog.show();
        return dialog;
    }
}
