package com.nornenix.roadpatrol.entity;

/**
 * Reply of addClockIn. A non-empty id means the clock-in was stored.
 */
public class AddClockingInInfo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
