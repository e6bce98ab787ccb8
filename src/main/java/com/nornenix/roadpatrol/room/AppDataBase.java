/*
 * Room database holding only the RoomUser entity at schema version 1, with its DAO reached through
 * getUserDao.
 */
package com.nornenix.roadpatrol.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {RoomUser.class}, version = 1,exportSchema = true)
public abstract class AppDataBase extends RoomDatabase {
    public abstract UserDao getUserDao();
}
