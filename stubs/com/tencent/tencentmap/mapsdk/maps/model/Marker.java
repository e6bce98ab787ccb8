// Stand-in for the Tencent map SDK: a marker on the map. Nothing is drawn; it keeps what the app
// puts on it and leaves the map's marker list on remove().
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> layer;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object tag;

    /** Made by TencentMap.addMarker; layer is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> layer) {
        this.layer = layer;
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
        tag = options.getTag();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setInfoWindowEnable(boolean enable) {
        // no info window is drawn
    }

    public void setFixingPoint(int x, int y) {
        // the marker is not drawn, so it has no screen point to hold
    }

    public void setFixingPointEnable(boolean enable) {
    }

    public void remove() {
        layer.remove(this);
    }
}
