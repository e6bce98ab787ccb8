/*
 * Logs the thread name and stack trace at error level, then passes the same thread and throwable
 * on to the handler that was the default when this object was created.
 */
package com.nornenix.roadpatrol.utils;

import android.util.Log;

/**
 * 未捕获异常：记录日志后交给原来的默认处理
 */
public class MyCrashHandler implements Thread.UncaughtExceptionHandler {
    // The handler in place before this one was installed.
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("LOGCAT", "uncaughtException in " + t.getName(), e);
        // With no earlier handler, the exception goes no further than the log line.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
