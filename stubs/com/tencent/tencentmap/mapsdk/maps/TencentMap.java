// Stand-in for the Tencent map SDK: the map. It draws nothing but keeps the markers, lines and
// camera the app sets, and calls the app's listeners as the real map does (marker clicks, camera
// change after each move, CancelableCallback.onFinish after an animated move).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMarkerClickListener> overlayClickHandlers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.908, 116.397), 10f);
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private LocationSource locationSource;
    View view; // set by SupportMapFragment

    TencentMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setBuildingEnable(boolean enable) {
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Like the real map, asks the location source for fixes while the my-location dot is on. */
    public void setMyLocationEnabled(boolean enabled) {
        if (locationSource == null) return;
        if (enabled) {
            locationSource.activate(location -> {
                // the my-location dot is not drawn
            });
        } else {
            locationSource.deactivate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.resolve(width(), height());
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinished(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The move ends on a later turn of the main looper, as an animation would. */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        handler.post(() -> {
            moveCamera(update);
            if (callback != null) callback.onFinish();
        });
    }

    /** For tests: the markers now on the map. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    /** For tests: the lines now on the map. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /**
     * For tests: a user's tap on the marker. The app's listener goes first; if it does not
     * consume the tap, overlays that placed the marker (cluster renderers) get it.
     */
    public boolean clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return true;
        for (OnMarkerClickListener overlay : new ArrayList<>(overlayClickHandlers)) {
            if (overlay.onMarkerClick(marker)) return true;
        }
        return false;
    }

    /** For the clustering stand-in: taps on markers it placed. */
    public void addOverlayClickHandler(OnMarkerClickListener handler) {
        overlayClickHandlers.add(handler);
    }

    // Size of the map view; before layout, the screen's.
    int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
