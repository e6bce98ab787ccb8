// Stand-in for Umeng's crash reporter: the served class has Java 7 bytecode without stack map
// frames, which the JVM of the Robolectric host refuses to load, and its reports go to a remote
// service that is out of reach here. It keeps the callback whose text a report would carry.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
