// Stand-in for the Tencent map SDK: how the my-location dot is shown (not drawn here).
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {
    private int type;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
