/*
 * Turns Tencent SDK fixes into android.location.Location objects for the map, and reports the
 * first fix, failures and provider status to a LocationCallback. activate stores the map's
 * listener, and startLocation or singleStartLocation stores the callback and registers this object
 * with the shared TencentLocationManager on the main looper, so SDK callbacks arrive there.
 * deactivate unregisters it. mLastLocation is shared between the first-fix check in
 * onLocationChanged and getLastLocationLatLng.
 */
package com.nornenix.roadpatrol.help;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * Bridges the Tencent location SDK to the map's LocationSource. Each good fix goes to the map
 * listener, while the first fix, failed fixes and status changes go to LocationCallback.
 */
public class TencentLocationHelper implements LocationSource, TencentLocationListener {
    /**
     * Set by activate; until then good fixes are not passed to the map.
     */
    private OnLocationChangedListener mOnLocationChangedListener;
    private Context mContext;
    /**
     * Replaced by each start call, so only the latest caller hears about fixes and status.
     */
    private LocationCallback mLocationCallback;
    /**
     * Never cleared once set, so onLocation fires at most once per helper; a non-null result from
     * getLastLocationLatLng before the first fix means onLocation never fires.
     */
    private LatLng mLastLocation;
    private NotificationManager notificationManager;
    /**
     * Lets buildNotification register its channel only once per helper instance.
     */
    private boolean isCreateChannel = false;
    private static final CharSequence NOTIFICATION_CHANNEL_NAME = "定位通知";
    private static final int LOC_NOTIFICATIONID = 1001;

    public TencentLocationHelper(Context context) {
        this.mContext = context;
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A failed fix reaches only LocationCallback, as a false status.
        if (error == TencentLocation.ERROR_OK) {
            // Copies the SDK fix field by field into the platform Location type that the map's
            // listener takes.
            Location location = new Location("TencentLocation");
            location.setAccuracy(tencentLocation.getAccuracy());// 设置精度信息
            location.setAltitude(tencentLocation.getAltitude());// 设置定位数据的海拔
            location.setBearing(tencentLocation.getBearing());// 设置定位数据的方向信息
            location.setLatitude(tencentLocation.getLatitude());// 设置定位数据的纬度
            location.setLongitude(tencentLocation.getLongitude());// 设置定位数据的经度
            location.setSpeed(tencentLocation.getSpeed());// 设置定位数据的速度信息
            location.setTime(tencentLocation.getTime());// 设置定位数据的时间信息
            if (mLastLocation == null) {
                mLastLocation = new LatLng(location.getLatitude(), location.getLongitude());
                if (mLocationCallback != null) {
                    // The address is province, city, district, street and street number joined
                    // with no separator.
                    StringBuilder address = new StringBuilder();
                    address.append(tencentLocation.getProvince()).append(tencentLocation.getCity()).append(tencentLocation.getDistrict())
                            .append(tencentLocation.getStreet()).append(tencentLocation.getStreetNo());
                    mLocationCallback.onLocation(mLastLocation, address.toString());
                }
            }
            //返回位置信息
            if (mOnLocationChangedListener != null) {
                mOnLocationChangedListener.onLocationChanged(location);
            }
        } else if (mLocationCallback != null) {
            mLocationCallback.onStatus(false, reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        // A status code of 1 is reported as true and any other as false; the provider name, not
        // desc, is passed as the description.
        if (mLocationCallback != null) {
            mLocationCallback.onStatus(status == 1, name);
        }
    }


    public void deactivate() {
        // Only unregisters; the stored callback and map listener stay set.
        TencentLocationManager.getInstance(mContext).removeUpdates(this);
    }

    /**
     * 开启连续定位服务
     */
    public void startLocation(LocationCallback locationCallback, long interval) {
        mLocationCallback = locationCallback;
        // Coordinate type 1 is set on the shared manager before every request, continuous or
        // single.
        TencentLocationManager.getInstance(mContext).setCoordinateType(1);
        TencentLocationRequest request = TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        // Only a positive interval is applied; the 0 passed by the one-argument overload keeps the
        // request's default interval.
        if (interval > 0) {
            request.setInterval(interval);
        }
        TencentLocationManager.getInstance(mContext).requestLocationUpdates(request, this, MyApplication.getContext().getMainLooper());
    }

    /**
     * 单次定位服务
     */
    public void singleStartLocation(LocationCallback locationCallback) {
        mLocationCallback = locationCallback;
        TencentLocationManager.getInstance(mContext).setCoordinateType(1);
        TencentLocationRequest request = TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        // The single fix arrives through onLocationChanged like continuous updates, so it also
        // reaches the map listener.
        TencentLocationManager.getInstance(mContext).requestSingleFreshLocation(request, this, MyApplication.getContext().getMainLooper());
    }

    /**
     * 开启连续定位服务
     */
    public void startLocation(LocationCallback locationCallback) {
        startLocation(locationCallback, 0L);
    }

    /**
     * On Android O and later a notification needs a channel, so one with the package name as id is
     * created first; older versions build without it.
     */
    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) MyApplication.getContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = MyApplication.getContext().getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);// 开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE);// 指示灯颜色
                notificationChannel.setShowBadge(true);// 是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(MyApplication.getContext(), channelId);
        } else {
            builder = new Notification.Builder(MyApplication.getContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("定位服务")
                .setContentText("后台定位中")
                .setLargeIcon(BitmapFactory.decodeResource(MyApplication.getContext().getResources(), R.mipmap.ic_launcher))
                .setWhen(System.currentTimeMillis());
        // build() is not available below JELLY_BEAN, so getNotification() is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return builder.build(); // 获取构建好的Notification
        }
        return builder.getNotification();
    }

    /**
     * Prefers the manager's last known fix and stores it; with none, returns the stored value,
     * which is null until some fix has been seen.
     */
    public LatLng getLastLocationLatLng() {
        TencentLocation location = TencentLocationManager.getInstance(mContext).getLastKnownLocation();
        if (location != null) {
            mLastLocation = new LatLng(location.getLatitude(), location.getLongitude());
        }
        return mLastLocation;
    }

    /**
     * Returns the SDK object directly and leaves mLastLocation unchanged; null when no fix is
     * known.
     */
    public TencentLocation getLastLocation() {
        return TencentLocationManager.getInstance(mContext).getLastKnownLocation();
    }


    /**
     * onLocation gets the first good fix with its address; onStatus gets false with the reason on
     * a failed fix, and provider status changes.
     */
    public interface LocationCallback {
        public void onLocation(LatLng latLng, String address);

        public void onStatus(boolean status, String status_desc);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.mOnLocationChangedListener = onLocationChangedListener;
    }
}
