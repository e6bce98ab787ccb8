// Stand-in for the Tencent location SDK: a device whose position is a setting. The system property
// "tencent.location" holds "lat,lng,province,city,district,street,streetNo" (address parts may be
// empty); it is read at each fix. Without it, listeners get an error as from a device with no fix.
// Fixes reach the listener on the Looper given with the request.
package com.tencent.map.geolocation;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {
    private static final String LOCATION_PROPERTY = "tencent.location";
    private static TencentLocationManager instance;
    private final Context context;
    private final Map<TencentLocationListener, Handler> requests = new HashMap<>();
    private TencentLocation lastLocation;
    private int foregroundId;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new TencentLocationManager(app);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        // the stand-in sends nothing anywhere, so consent changes nothing here
    }

    /** Shows the notification a foreground location service would show. */
    public void enableForegroundLocation(int notificationId, Notification notification) {
        foregroundId = notificationId;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
    }

    /** Ends the foreground service, and its notification if asked. */
    public void disableForegroundLocation(boolean removeNotification) {
        if (removeNotification) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(foregroundId);
        }
    }

    public void setCoordinateType(int type) {
        // fixes are given in the coordinates of the setting
    }

    /** First fix at once, then one per request interval until removeUpdates. */
    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = start(listener, looper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(listener);
                handler.postDelayed(this, request.getInterval());
            }
        });
    }

    public void requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Handler handler = start(listener, looper);
        handler.post(() -> {
            requests.remove(listener, handler);
            deliver(listener);
        });
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler = requests.remove(listener);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public TencentLocation getLastKnownLocation() {
        return lastLocation;
    }

    // A new request replaces the listener's earlier one.
    private Handler start(TencentLocationListener listener, Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper);
        requests.put(listener, handler);
        return handler;
    }

    private void deliver(TencentLocationListener listener) {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location fix");
            return;
        }
        String[] p = setting.split(",", -1);
        lastLocation = new TencentLocation(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()),
                part(p, 2), part(p, 3), part(p, 4), part(p, 5), part(p, 6), System.currentTimeMillis());
        listener.onLocationChanged(lastLocation, TencentLocation.ERROR_OK, "OK");
    }

    private static String part(String[] parts, int i) {
        return i < parts.length ? parts[i] : "";
    }
}
