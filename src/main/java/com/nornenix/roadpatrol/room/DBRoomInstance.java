/*
 * Holds one lazily built Room database for the app and lets it be closed and later rebuilt.
 */
package com.nornenix.roadpatrol.room;

import androidx.room.Room;

import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.utils.FileUtils;

import java.io.File;

public class DBRoomInstance {
    private static volatile AppDataBase appDataBase;

    public static AppDataBase getDBInstance() {
        // The volatile field lets callers skip the lock once it is built, and the second check
        // inside the lock stops two threads from building two databases.
        if (appDataBase == null) {
            synchronized (DBRoomInstance.class) {
                if (appDataBase == null) {
                    String dbPath =  FileUtils.getDiskFileDir(MyApplication.getContext(),"db") + File.separator + "jetPackTest.db";
                    appDataBase = Room.databaseBuilder(MyApplication.getContext(), AppDataBase.class,dbPath).build();
                }
            }
        }
        return appDataBase;
    }
    /**
     * Clearing the field makes the next getDBInstance build a fresh database; an instance that is
     * already closed but still set is left in place.
     */
    public static synchronized void closeDatabase() {
        if (appDataBase != null && appDataBase.isOpen()) {
            appDataBase.close();
            appDataBase = null;
        }
    }
}
