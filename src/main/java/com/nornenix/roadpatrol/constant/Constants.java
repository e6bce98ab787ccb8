/*
 * Shared constants for server hosts, request names and status values, plus helpers that read the
 * app's version from PackageManager. PHP_HOST is read from a system property once, when the class
 * loads. appUrl reads its property on every call, so a change made later is picked up on the next
 * call. Each property falls back to its built-in default when it is unset.
 */
package com.nornenix.roadpatrol.constant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Constants {
    /**
     * Computed once at class load, so every use in the same process shares one path, made of
     * "/app_pic/" followed by that moment's milliseconds.
     */
    public static final String PATH_PIC="/app_pic/"+System.currentTimeMillis();

    /**
     * Fixed when the class initializes; setting the property afterwards has no effect on this
     * value.
     */
    public static final String PHP_HOST = System.getProperty("roadpatrol.php.host", "https://app.patrol-api.example/");
    public static String appUrl() {
        // Reads the property on each call, so the default is used only while "roadpatrol.app.url"
        // is unset.
        return System.getProperty("roadpatrol.app.url", "http://203.0.113.10:10001/");
    }
    public static final String LOGIN = "LoginQuery";
    public static final String uploadPic = "Upload/batchUploadImage";

    public static final String GetReporting = "getReporting";
    public static final String GetUrgency = "getUrgency";
    public static final String GetDiseases = "getDiseases";
    public static final String RoadTypesDown = "roadtypesdown";//最新的字典表，离线
    public static final String RoadTypes = "roadtypes";//最新的字典表，在线

    public static final String imageInformation = "imageInformation";
    public static final String deleteImage = "deleteImage";

    public static final String updateXinChaImg = "Road/updateXinChaImg";
    public static final String dispatch = "Road/dispatch";
    public static final String maintenance = "Road/maintenance";

    public static final String getReporLike = "getReporLike";
    public static final String getTopType = "getTopType";


    public static final String getInspection = "getInspection";
    public static final String addSonUpdate = "addSonUpdate";
    public static final String findRole = "FindRole";

    //修复前
    public static final String addXCSB = "addxcsb";
    public static final String FindID = "FindID";
    public static final String upload = "upload";


    /**
     * Numeric status values 0 and 1; STATUS and MSG below are string key names, not values.
     */
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final String STATUS = "status";
    public static final String MSG = "msg";

    public static final String getXiaoLei = "getXiaoLei";
    public static final String getUnitCode = "getUnitCode";

    public static final String getCoordinates = "getCoordinates";
    public static final String getSoulCoordinates = "getSoulCoordinates";
    public static final String getCheckInInformation = "getCheckInInformation";
    public static final String addPicture = "addPicture";
    public static final String addClockIn = "addClockIn";
    public static final String addContinueClockIn = "addContinueClockIn";
    public static final String updatePassword = "updatePassword";
    public static final String urlList = "urlList";

    /**
     * Reads versionName for this package; if the package lookup throws NameNotFoundException, it
     * returns "1.0.0" instead.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            name = "1.0.0";
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Returns 0 if the lookup fails; it reads the int versionCode field, deprecated since API 28
     * in favour of getLongVersionCode.
     */
    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }


}
