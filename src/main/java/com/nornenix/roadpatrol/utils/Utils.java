/*
 * Converts LatLng points between the BD-09 and GCJ-02 coordinate systems, and opens driving route
 * planning in the Tencent Map app. startTxNavigation first checks the installed package list
 * through isInstalled and shows a toast instead of launching when the app is absent.
 */
package com.nornenix.roadpatrol.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.nornenix.roadpatrol.application.MyApplication;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Utils {
    /**
     * The scale applied to coordinates inside the small sine and cosine correction terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng BD2GCJ(LatLng bd09) {

        // The fixed offsets are removed first; the point is then treated in polar form, and small
        // radius and angle corrections are subtracted.
        double x = bd09.longitude - 0.0065, y = bd09.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gg_lng = z * Math.cos(theta);

        double gg_lat = z * Math.sin(theta);


        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * The forward direction adds the corrections and then the fixed offsets; BD2GCJ evaluates its
     * corrections on shifted coordinates, so a round trip is approximate, not exact.
     */
    public static LatLng GCJ2BD(LatLng gg) {
        double x = gg.longitude, y = gg.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    private static boolean isInstalled(String packageName) {
        PackageManager packageManager = MyApplication.getContext().getPackageManager();
        // Scans the full list the platform returns for this app; packages it does not return count
        // as not installed.
        List<PackageInfo> packageInfo = packageManager.getInstalledPackages(0);
        if (packageInfo != null) {
            for (PackageInfo info : packageInfo
            ) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static void startTxNavigation(Activity activity, String startCoord, String endCoord) {
        // A missing app ends the call after the toast, so startActivity is never reached.
        if (!isInstalled("com.tencent.map")) {
            ToastUtils.showToast(MyApplication.getContext(), "您还未安装腾讯地图，请前往安装");
            return;
        }
        Intent txIntent = new Intent();
        // Requests a driving route; both coordinates are inserted into the URI exactly as given.
        txIntent.setData(Uri.parse("qqmap://map/routeplan?type=drive&fromcoord=" + startCoord + "&tocoord=" + endCoord + "&referer=YOUR_TENCENT_MAP_KEY"));
        txIntent.setAction(Intent.ACTION_VIEW);
        activity.startActivity(txIntent);
    }
}
