// Stand-in for the Tencent map SDK: map <-> screen coordinates (Web Mercator, 256 px world at zoom 0).
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Projection {
    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    /** Pixel position of the point in the map view, the camera target being the view centre. */
    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double x = worldX(point, camera.zoom) - worldX(camera.target, camera.zoom) + map.width() / 2.0;
        double y = worldY(point, camera.zoom) - worldY(camera.target, camera.zoom) + map.height() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public static double worldX(LatLng p, double zoom) {
        return (p.longitude / 360 + 0.5) * 256 * Math.pow(2, zoom);
    }

    public static double worldY(LatLng p, double zoom) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256 * Math.pow(2, zoom);
    }
}
