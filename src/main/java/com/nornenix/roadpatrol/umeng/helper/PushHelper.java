package com.nornenix.roadpatrol.umeng.helper;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟初始化
 */
public class PushHelper {
    // Placeholders: the real appkey and channel are not known.
    private static final String APP_KEY = "UMENG_APPKEY";
    private static final String CHANNEL = "UMENG_CHANNEL";

    /**
     * 预初始化，每个进程都会调用
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    /**
     * 正式初始化，只在主进程的子线程中调用
     */
    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
