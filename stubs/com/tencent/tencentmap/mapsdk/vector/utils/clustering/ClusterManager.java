// Stand-in for the Tencent map utilities (clustering): holds the items, groups them with its
// algorithm at the map's zoom and hands the groups to its renderer; re-clusters after each camera move.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.Algorithm;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.view.ClusterRenderer;

import java.util.Collection;

public class ClusterManager<T extends ClusterItem> implements TencentMap.OnCameraChangeListener {
    private final TencentMap map;
    private Algorithm<T> algorithm;
    private ClusterRenderer<T> renderer;

    /**
     * Unlike the library, no default algorithm or renderer is made here; both stay null until set.
     */
    public ClusterManager(Context context, TencentMap map) {
        this.map = map;
    }

    public void setAlgorithm(Algorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void addItems(Collection<T> items) {
        algorithm.addItems(items);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /**
     * Runs on the calling thread; the library clusters in a background task.
     */
    public void cluster() {
        renderer.onClustersChanged(algorithm.getClusters(map.getCameraPosition().zoom));
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition position) {
        cluster();
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
