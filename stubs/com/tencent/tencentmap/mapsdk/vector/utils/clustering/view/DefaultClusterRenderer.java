// Stand-in for the Tencent map utilities (clustering): replaces its markers on each clustering.
// A cluster bigger than the minimum size gets one marker (onBeforeClusterRendered), otherwise each
// item gets its own (onBeforeClusterItemRendered). Taps on its markers reach the click listeners.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.view;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private final TencentMap map;
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private int minClusterSize = 4;
    private int[] buckets = {10, 20, 50, 100};
    private ClusterManager.OnClusterClickListener<T> clusterClickListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public DefaultClusterRenderer(Context context, TencentMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        map.addOverlayClickHandler(this::onMarkerClick);
    }

    public void setMinClusterSize(int minClusterSize) {
        this.minClusterSize = minClusterSize;
    }

    public void setBuckets(int[] buckets) {
        this.buckets = buckets;
    }

    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        // Every marker is removed and added anew on each call, at once; the library keeps markers
        // of unchanged clusters and renders changes in the background with animation.
        for (Marker marker : clusterMarkers.keySet()) marker.remove();
        for (Marker marker : itemMarkers.keySet()) marker.remove();
        clusterMarkers.clear();
        itemMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() > minClusterSize) {
                MarkerOptions options = new MarkerOptions(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterMarkers.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    itemMarkers.put(map.addMarker(options), item);
                }
            }
        }
    }

    /** Default look: the bucket text (e.g. "10+") as title, as the cluster bubble would show. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        int bucket = getBucket(cluster);
        markerOptions.title(bucket < buckets[0] ? String.valueOf(bucket) : bucket + "+");
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    // The size shown for a cluster: itself below the first bucket, else the largest bucket reached.
    protected int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (size < buckets[0]) return size;
        int bucket = buckets[0];
        for (int b : buckets) {
            if (size >= b) bucket = b;
        }
        return bucket;
    }

    private boolean onMarkerClick(Marker marker) {
        if (clusterMarkers.containsKey(marker)) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(clusterMarkers.get(marker));
        }
        if (itemMarkers.containsKey(marker)) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(itemMarkers.get(marker));
        }
        return false;
    }
}
