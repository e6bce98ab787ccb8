// Stand-in for Umeng's UMConfigure: the served class has Java 7 bytecode without stack map
// frames, which the JVM of the Robolectric host refuses to load. Umeng's remote statistics
// service is out of reach here, so this only keeps the settings the app passes in.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) {
            Log.i("UMConfigure", "preInit " + appKey + " " + channel);
        }
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init " + appKey + " " + channel + " " + deviceType);
        }
    }
}
