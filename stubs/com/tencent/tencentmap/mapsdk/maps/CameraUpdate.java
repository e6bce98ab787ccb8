// Stand-in for the Tencent map SDK: a camera move, resolved against the map's size when applied.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public class CameraUpdate {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition resolve(int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        // Largest zoom at which the box fits inside the view less the padding on each side.
        double spanX = Projection.worldX(bounds.northeast, 0) - Projection.worldX(bounds.southwest, 0);
        double spanY = Projection.worldY(bounds.southwest, 0) - Projection.worldY(bounds.northeast, 0);
        double fit = Math.min((width - 2.0 * padding) / spanX, (height - 2.0 * padding) / spanY);
        double z = Math.log(fit) / Math.log(2);
        if (!(z >= MIN_ZOOM)) z = MIN_ZOOM;
        if (z > MAX_ZOOM) z = MAX_ZOOM;
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(centre, (float) z);
    }
}
