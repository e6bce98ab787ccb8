/*
 * Wraps Toast.makeText with LENGTH_SHORT and returns early when TextUtils.isEmpty holds, which
 * covers both null and zero-length text.
 */
package com.nornenix.roadpatrol.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast工具
 */
public class ToastUtils {

    /**
     * 短时提示，空消息不显示
     */
    public static void showToast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
