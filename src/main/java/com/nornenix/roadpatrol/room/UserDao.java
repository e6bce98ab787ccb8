/*
 * Binds the generic DAO to RoomUser and fixes the table name every built query uses as user.
 */
package com.nornenix.roadpatrol.room;

import androidx.room.Dao;

@Dao
public abstract class UserDao extends BaseDao<RoomUser> {
    @Override
    public String getTableName() {
        return "user";
    }
}
