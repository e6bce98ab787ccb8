package com.nornenix.roadpatrol.entity;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

/**
 * A plain map point for the default cluster manager.
 */
public class MarkerClusterItem implements ClusterItem {

    private final LatLng position;

    public MarkerClusterItem(LatLng position) {
        this.position = position;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
