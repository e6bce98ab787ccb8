package com.nornenix.roadpatrol.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理，BaseActivity在onCreate添加、onDestroy移除
 */
public class ActivitysManager {
    private static final ActivitysManager INSTANCE = new ActivitysManager();

    private final List<FragmentActivity> activities = new ArrayList<>();

    public static ActivitysManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(FragmentActivity activity) {
        activities.add(activity);
    }

    public void removeActivity(FragmentActivity activity) {
        activities.remove(activity);
    }

    /**
     * 最后添加且未移除的活动，没有时为null
     */
    public FragmentActivity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 登录失效(901/902)时强制退出登录；其他错误码或错误信息不做处理，交给调用方
     */
    public static void forceOutLogIn(Context context, String code) {
        if (!TextUtils.equals("901", code) && !TextUtils.equals("902", code)) {
            return;
        }
        // Same values as the logout in MyFragment.
        MyApplication.UserPF.saveIsLogin(false);
        MyApplication.UserPF.saveJurisdiction("");
        MyApplication.UserPF.saveRoleId("");
        MyApplication.UserPF.saveUserID("");
        MyApplication.UserPF.saveOpenId("");
        MyApplication.UserPF.saveDepartmentId("");
        MyApplication.UserPF.saveDepartmentName("");
        MyApplication.UserPF.saveUserName("");
        // A new task without the old screens, so Back does not return to them.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
