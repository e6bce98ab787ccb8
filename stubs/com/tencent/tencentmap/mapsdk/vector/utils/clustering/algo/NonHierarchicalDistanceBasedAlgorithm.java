// Stand-in for the Tencent map utilities (clustering): groups items lying within a screen distance
// (px at the given zoom) of a group's first item; each item goes to the first group that reaches it.
package com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo;

import android.content.Context;

import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private final List<T> items = new ArrayList<>();
    private int maxDistance = 100;

    public NonHierarchicalDistanceBasedAlgorithm(Context context) {
    }

    public void setMaxDistanceAtZoom(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    @Override
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void clearItems() {
        items.clear();
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        Set<ItemCluster<T>> clusters = new LinkedHashSet<>();
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            // Each item joins the first group that reaches it; the library instead moves an item
            // to a later group whose centre is closer.
            ItemCluster<T> cluster = new ItemCluster<>(left.remove(0));
            double x = Projection.worldX(cluster.position, zoom), y = Projection.worldY(cluster.position, zoom);
            for (Iterator<T> it = left.iterator(); it.hasNext(); ) {
                T item = it.next();
                LatLng p = item.getPosition();
                // A round distance test; the library gathers candidates from a square box around
                // the group's first item.
                if (Math.hypot(Projection.worldX(p, zoom) - x, Projection.worldY(p, zoom) - y) <= maxDistance) {
                    cluster.items.add(item);
                    it.remove();
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static class ItemCluster<T extends ClusterItem> implements Cluster<T> {
        final LatLng position;
        final List<T> items = new ArrayList<>();

        ItemCluster(T first) {
            position = first.getPosition();
            items.add(first);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
