/*
 * Requests the given runtime permissions through PermissionX for a FragmentActivity and reports
 * the outcome to the callback.
 */
package com.nornenix.roadpatrol.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * PermissionX申请权限
 */
public class PermissionXUtils {

    public static void request(FragmentActivity activity, RequestCallback callback, String... permissions) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }
}
