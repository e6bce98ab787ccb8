package com.nornenix.roadpatrol.room;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the user table. id 0 on insert lets SQLite assign the next id; the home's city and
 * area are stored as columns of this table.
 */
@Entity(tableName = "user")
public class RoomUser {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String name;

    @ColumnInfo(name = "ages")
    private int age;

    private int sex;

    @Embedded
    private RoomHome roomHome;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public RoomHome getRoomHome() {
        return roomHome;
    }

    public void setRoomHome(RoomHome roomHome) {
        this.roomHome = roomHome;
    }
}
