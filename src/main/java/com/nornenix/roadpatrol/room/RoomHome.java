package com.nornenix.roadpatrol.room;

/**
 * Embedded in RoomUser as the columns city and area.
 */
public class RoomHome {

    private String city;

    private String area;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
