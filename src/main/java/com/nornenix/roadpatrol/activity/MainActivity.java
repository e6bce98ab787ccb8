/*
 * Hosts the app's two tab fragments, switched by a radio group, and runs the background work of
 * the main screen. initView is the entry point. It keeps the screen on, builds the fragments,
 * requests location, phone and storage permissions, and checks for a newer app version unless
 * isSuccessDownApk is set. It then turns on foreground location with a notification, prepares the
 * clock-in popup, fetches the user's clock-in record and starts a one-second poll. getClockInInfo
 * fills workId and hasUpWork. showClockInView reads hasUpWork, and each timed clock-in sent by the
 * poll carries workId. checkVersion stores downloadUrl for the download popup, and the APK path is
 * passed in through setApkNativePath and read when the install request returns. onDestroy stops
 * the poll and the foreground location.
 */
package com.nornenix.roadpatrol.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.permissionx.guolindev.callback.RequestCallback;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.BaseFragment;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.databinding.ActivityMainBinding;
import com.nornenix.roadpatrol.entity.ApkUpdateInfo;
import com.nornenix.roadpatrol.entity.mine.ClockInInfo;
import com.nornenix.roadpatrol.fragment.HomeFragment;
import com.nornenix.roadpatrol.fragment.MyFragment;
import com.nornenix.roadpatrol.help.TencentLocationHelper;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.PermissionXUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.nornenix.roadpatrol.widget.ClockInXPopup;
import com.nornenix.roadpatrol.widget.DownloadXPopup;
import com.nornenix.roadpatrol.widget.VersionXPopup;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;

/**
 * @Description : 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * fragment列表
     */
    private List<BaseFragment> baseFragments;
    /**
     * Notification id passed with the location notification to enableForegroundLocation; the
     * foreground location it starts is turned off again in onDestroy.
     */
    private final static int LOC_NOTIFICATIONID = 10086;
    /**
     * Name of the notification channel; buildNotification creates the channel only on API 26 and
     * above.
     */
    private static final CharSequence NOTIFICATION_CHANNEL_NAME = "定位通知";
    /**
     * Read only once, in initView, where true skips checkVersion, so setting it changes behaviour
     * only if done before initView runs.
     */
    private boolean isSuccessDownApk;
    /**
     * Full path of the downloaded APK; onActivityResult installs it when request 10001 returns
     * RESULT_OK, and shows a toast instead if the path is null or empty.
     */
    private String apkNativePath;
    private Window window;
    //第一次返回按钮触摸时间
    private long firstTime = 0;
    /**
     * Filled from the version response in checkVersion, even when no newer version exists; the
     * update popup's listener refuses to open the download popup while it is empty.
     */
    private String downloadUrl;
    /**
     * Keeps buildNotification from creating the notification channel more than once for this
     * activity instance.
     */
    private boolean isCreateChannel = false;
    private NotificationManager notificationManager;
    /**
     * Assigned to the activity whose initView ran most recently.
     */
    public static MainActivity instance;

    /**
     * Has an effect only if called before initView, because initView is the one place that reads
     * the flag.
     */
    public void setSuccessDownApk(boolean successDownApk) {
        isSuccessDownApk = successDownApk;
    }

    /**
     * The value is read when result 10001 arrives in onActivityResult.
     */
    public void setApkNativePath(String apkNativePath) {
        this.apkNativePath = apkNativePath;
    }

    /**
     * Created with no arguments inside initView, so it is bound to that thread's looper, and the
     * clock-in poll runs on that thread.
     */
    private Handler handler;
    private VersionXPopup versionXPopup;
    private ClockInXPopup clockInXPopup;
    /**
     * Rebuilt on each call to showDownLoadApkProcess so that the popup always carries the current
     * downloadUrl.
     */
    private BasePopupView downloadView;
    /**
     * Built once in initView; back press and outside taps do not close it, and showClockInView
     * decides when it appears.
     */
    private BasePopupView clockInView;
    /**
     * Replaced at each trigger minute by a new helper that makes a single location request.
     */
    private TencentLocationHelper mTencentLocationHelper;
    /**
     * Id of the first entry in the clock-in response, sent as "id" by timingClockIn; it stays
     * unset until getClockInInfo succeeds with a non-empty list.
     */
    private String workId;
    /**
     * Set once the clock-in record holds a start-of-work item; showClockInView shows the afternoon
     * popup only while it is true.
     */
    private boolean hasUpWork;
    // The minute of the day (hour * 60 + minute) of the last timed clock-in.
    private int clockInMinute = -1;

    @Override
    protected void initView() {

        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.initView();
        instance = this;
        // Each tab change goes to onCheckedChanged, which maps the checked button to a fragment
        // index.
        viewBinding.rgMain.setOnCheckedChangeListener(this);
        window = getWindow();
        initFragment();
        // Same flags that switchFragment applies for tab 0, the tab shown first.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        handler = new Handler();
        String[] permission;
        // ACCESS_BACKGROUND_LOCATION exists only from API 29, so it is requested only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        } else {
            permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        }
        // The grant result is not inspected, and initView carries on without waiting for it.
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
            }
        };
        PermissionXUtils.request(this, requestCallback, permission);

        if (!isSuccessDownApk) {
            checkVersion();
        }

        TencentLocationManager tencentLocationManager = TencentLocationManager.getInstance(this);
        // Runs location as foreground work, shown through the notification built below, so that
        // fixes can keep arriving while the app is in the background.
        tencentLocationManager.enableForegroundLocation(LOC_NOTIFICATIONID, buildNotification());
        clockInXPopup = new ClockInXPopup(this);
        clockInView = new XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).isRequestFocus(false).asCustom(clockInXPopup);

        // Asynchronous; workId and hasUpWork stay unset until the response arrives, and a trigger
        // minute may pass before that.
        getClockInInfo();
        // Starts the clock-in poll. checkClockInTime reschedules itself every second until onDestroy.
        handler.postDelayed(runnable, 1000);//每隔1s执行

    }

    /**
     * Posts the same record request with peopleid and openId, but ignores the response body. On
     * success it starts one location request whose status and fix are only logged. Request errors
     * are swallowed.
     */
    private void getClockInInfoThenLocateOnce() {
        RxHttpFormParam formParam = RxHttp.postForm(Constants.appUrl() + "getCheckInInformation");
        formParam.add("peopleid", MyApplication.UserPF.readUserId());
        formParam.add("openId", MyApplication.UserPF.readOpenId());
        formParam.asResponse(String.class).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    //开启服务模式定位
                    TencentLocationHelper helper = new TencentLocationHelper(getApplicationContext());
                    helper.singleStartLocation(new TencentLocationHelper.LocationCallback() {
                        @Override
                        public void onStatus(boolean isOpen, String provider) {
                            Log.e("LOGCAT", "服务力开启了定位onStatus");
                        }

                        @Override
                        public void onLocation(LatLng pLastLocation, String address) {
                            Log.e("LOGCAT", "服务力开启了定位onLocation" + address + pLastLocation.toString());
                        }
                    });
                }, throwable -> {});
    }

    /**
     * Kept in a field so that onDestroy can pass the very same instance to removeCallbacks.
     */
    private Runnable runnable = () -> checkClockInTime();//一个Runnable，将要执行的代码放在其中

    private void checkClockInTime() {
        //获取时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Triggers at the first check in a trigger minute (9:00, 10:30, 12:30, 16:00), as the poll
        // drifts and may skip the minute's first second; clockInMinute keeps it to one a minute.
        boolean isUp = hour == 9 && minute == 0;
        boolean isSecondUp = hour == 10 && minute == 30;

        boolean isDown = hour == 12 && minute == 30;
        boolean isSecondDown = hour == 16 && minute == 0;

        // The poll goes on after a match too, so a fix that never comes stops no later check.
        if ((isUp || isSecondUp || isDown || isSecondDown) && clockInMinute != hour * 60 + minute) {
            // For example, the 16:00 trigger stores 16 * 60 + 0 = 960, so every later check
            // between 16:00:00 and 16:00:59 sees 960 and skips.
            clockInMinute = hour * 60 + minute;
            // A new helper each time: a helper reports onLocation for its first fix only.
            mTencentLocationHelper = new TencentLocationHelper(MyApplication.getContext());
            mTencentLocationHelper.singleStartLocation(new TencentLocationHelper.LocationCallback() {
                @Override
                public void onStatus(boolean isOpen, String provider) {
                    Log.e("LOGCAT", "Main  onStatus=" + isOpen + provider);
                }

                @Override
                public void onLocation(LatLng pLastLocation, String address) {
                    Log.e("LOGCAT", "onLocation");
                    // Both coordinates become strings through concatenation, so they are never
                    // empty, and only an empty or null address makes timingClockIn send the
                    // no-location values.
                    double latitude = pLastLocation.getLatitude();
                    double longitude = pLastLocation.getLongitude();
                    // Longitude goes first, matching the parameter order of timingClockIn.
                    timingClockIn(longitude + "", latitude + "", address);
                }
            });
        }
        // Runs whether or not a trigger matched; removing this line would end the poll after its
        // first check.
        handler.postDelayed(runnable, 1000);//每隔1s执行
    }

    /**
     * 获取当前用户的打卡信息
     */
    private void getClockInInfo() {
        RxHttpFormParam formParam = MyRxHttp.postForm("getCheckInInformation");
        formParam.add("peopleid", MyApplication.UserPF.readUserId());
        // The response is parsed into ClockInInfo, and both callbacks close the loading view.
        MyRxHttp.sendForAsResponse(this, formParam, ClockInInfo.class, new MyRxHttp.NetResultCallbackForResponse<ClockInInfo>() {
            @Override
            public void success(ClockInInfo clockInInfo) {
                dismissLoadingView();
                if (clockInInfo != null) {
                    List<ClockInInfo.ListBean> list = clockInInfo.getList();
                    // A missing or empty list counts as no clock-in, so the popup is offered,
                    // subject to the time window in showClockInView.
                    if (list != null && list.size() > 0) {
                        ClockInInfo.ListBean listBean = list.get(0);
                        // Only the first entry of the list is used; any further entries are
                        // ignored.
                        workId = listBean.getId();
                        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> csDkjlcpv7690cxq01Items = listBean.getCsDkjlcpv7690cxq01Items();
                        List<ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean> downClock = new ArrayList<>();
                        for (int i = 0; i < csDkjlcpv7690cxq01Items.size(); i++) {
                            ClockInInfo.ListBean.CsDkjlcpv7690cxq01ItemsBean csDkjlcpv7690cxq01ItemsBean = csDkjlcpv7690cxq01Items.get(i);
                            // Items are sorted by their node code: the start-of-work code sets
                            // hasUpWork once, and end-of-work items are collected into downClock.
                            if (TextUtils.equals(csDkjlcpv7690cxq01ItemsBean.getCsDaKaJieDianCcq16j70cxq01(), "J9SJ7760CXQ002N")) {//上班打卡概况
                                if (!hasUpWork) {
                                    long time = csDkjlcpv7690cxq01ItemsBean.getCsDaKaShiJianCcq16l60cxq01();
                                    StringUtils.dateToStringStartHour(new Date(time));
                                    hasUpWork = true;
                                }
                            } else if (TextUtils.equals(csDkjlcpv7690cxq01ItemsBean.getCsDaKaJieDianCcq16j70cxq01(), "NBSJ7760CXQ001D")) {//下班打卡概况
                                downClock.add(csDkjlcpv7690cxq01ItemsBean);
                            }
                        }
                        //只有上班数据,没有下班数据
                        if (downClock.size() == 0) {
                            showClockInView();
                        }
                    } else {
                        showClockInView();
                    }

                }
            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });

    }

    /**
     * Shows the popup up to 11:30 inclusive, and from 13:30 only when hasUpWork is true. For
     * example, 11:30 shows it and 11:31 does not; 12:45 fails the afternoon test because the hour
     * is below 13; 13:30 shows it only after a start-of-work record has been seen.
     */
    private void showClockInView() {
        long l = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(l);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        boolean isAfternoon = hour >= 12;
        if (!isAfternoon) {
            if (hour < 11 || (hour == 11 && minute <= 30)) {
                clockInView.show();
            }
        } else {
            // The hour >= 13 guard keeps 12:30 to 12:59 out, since minute >= 30 alone would let
            // them through.
            if (hour >= 13 && (hour > 13 || (hour == 13 && minute >= 30))) {
                if (hasUpWork) {
                    clockInView.show();
                }
            }
        }
    }

    /**
     * 自动签到打卡,上报当前的位置信息
     *
     * @param longitude
     * @param latitude
     * @param address
     */
    private void timingClockIn(String longitude, String latitude, String address) {
        // Sends one timed clock-in. The department and user ids come from UserPF, and the node
        // code and workId are the same on every call. Only the coordinates, the address and the
        // status code change, depending on whether the location is usable.
        RxHttpFormParam formParam = MyRxHttp.postForm("addContinueClockIn");
        // If any of the three values is null or empty, the placeholder text goes into every
        // location field and the status code for no location is sent.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(address)) {
            formParam.add("csZiBiaoJingDuCcq17ul0cxq01", "无法定位");
            formParam.add("csZiBiaoWeiDuCcq17ur0cxq01", "无法定位");
            formParam.add("csShangBaoDingWeiDianLiShiCcpbxkr0cnj01", "无法定位");
            formParam.add("csDaKaZhuangTaiCcq16je0cxq01", "3A8H8760CXQ001F");//无法定位
        } else {
            formParam.add("csZiBiaoJingDuCcq17ul0cxq01", longitude);
            formParam.add("csZiBiaoWeiDuCcq17ur0cxq01", latitude);
            formParam.add("csShangBaoDingWeiDianLiShiCcpbxkr0cnj01", address);
            formParam.add("csDaKaZhuangTaiCcq16je0cxq01", "A1SJ7760CXQ000U");//正常打卡
        }
        formParam.add("csZiDingYiBuMenCcpa42e0cnj01", MyApplication.UserPF.readDepartmentId());
        formParam.add("peopleid", MyApplication.UserPF.readUserId());
        formParam.add("csDaKaJieDianCcq16j70cxq01", "J9SJ7760CXQ00E1");
        formParam.add("id", workId);

        // The success response is ignored; only an error closes the loading view.
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            @Override
            public void success(String data) {
            }

            @Override
            public void error(Throwable throwable) {
                dismissLoadingView();
            }
        });
    }

    private Notification buildNotification() {

        Notification.Builder builder;
        // From API 26 a notification must name an existing channel. The package name is used as
        // the channel id, and the channel is created on the first build only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //26
            if (null == notificationManager) {
                notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = MyApplication.getContext().getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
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

        // Notification.Builder.build() exists from API 16; older versions use getNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return builder.build();
        } else {
            return builder.getNotification();
        }

    }

    /**
     * Opens a popup that cannot be dismissed and that downloads from downloadUrl; a new popup is
     * built on every call.
     */
    private void showDownLoadApkProcess() {
        DownloadXPopup downloadXPopup = new DownloadXPopup(this);
        downloadXPopup.setApkUrl(downloadUrl);
        downloadView = new XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).isRequestFocus(false).asCustom(downloadXPopup);
        downloadView.show();
    }

    /**
     * Only request code 10001 is handled. RESULT_OK with a known APK path launches the system
     * installer, and any other result code shows a toast asking the user to enable installing from
     * unknown sources.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                switch (resultCode) {
                    case RESULT_OK:
                        //如果获取到的本地apk文件全路径不为空,则开始进行安装动作
                        if (!TextUtils.isEmpty(apkNativePath)) {
                            // The authority must match the FileProvider declared for this app. The
                            // read-permission flag below lets the installer open the content URI.
                            Uri fileUri = FileProvider.getUriForFile(this, "com.nornenix.roadpatrol.provider", new File(apkNativePath));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                            this.startActivity(intent);
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), "未获取到更新的文件");
                        }
                        break;
                    default:
                        ToastUtils.showToast(this, "未打开'安装未知来源'开关,无法安装,请打开后重试");
                        break;
                }
                break;
            default:

        }
    }

    /**
     * The popup's download listener is attached before the request is sent. The server's version
     * code is compared with the local one; server 12 against local 11 shows the popup, while 11
     * against 11 does nothing. Request errors are ignored.
     */
    private void checkVersion() {
        versionXPopup = new VersionXPopup(this);
        versionXPopup.setListener(() -> {
            if (!TextUtils.isEmpty(downloadUrl)) {
                showDownLoadApkProcess();
            } else {
                ToastUtils.showToast(MyApplication.getContext(), "获取下载路径失败");
            }
        });
        RxHttpFormParam formParam = MyRxHttp.postForm(Constants.appUrl(), "versionUpdate");
        MyRxHttp.sendForAsResponse(this, formParam, String.class, new MyRxHttp.NetResultCallbackForResponse<String>() {
            // Created lazily inside this callback object; the isShow check stops an already
            // visible popup from being shown a second time.
            private BasePopupView basePopupView;

            @Override
            public void success(String data) {
                ApkUpdateInfo apkUpdateInfo = FastJsonUtils.parseObject(data, ApkUpdateInfo.class);
                if (apkUpdateInfo != null) {
                    int vrCode = apkUpdateInfo.getAPP_VERSION_CODE();
                    downloadUrl = apkUpdateInfo.getDownloadUrl();
                    int localCode = Constants.getVersionCode(MyApplication.getContext());

                    if (vrCode > localCode) {
                        if (basePopupView == null) {
                            basePopupView = new XPopup.Builder(MainActivity.this).dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false).isRequestFocus(false).asCustom(versionXPopup);
                        }
                        if (!basePopupView.isShow()) {
                            basePopupView.show();
                        }
                    }
                }
            }

            @Override
            public void error(Throwable throwable) {

            }
        });
    }

    /**
     * List order sets the tab index: 0 is home and 1 is mine, matching the order of the radio
     * buttons. A fresh start adds only the home fragment, and a restore switches to the saved
     * index.
     */
    private void initFragment() {
        baseFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        MyFragment myFragment = new MyFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        baseFragments.add(homeFragment);
        baseFragments.add(myFragment);
        int position = 0;
        if (getSavedInstanceState() == null) {
            supportFragmentManager.beginTransaction().add(R.id.activity_main_fl, baseFragments.get(position)).commitAllowingStateLoss();
        } else {
            position = getSavedInstanceState().getInt("fragment_status_save");
            switchFragment(position);
        }
    }

    /**
     * Applies the status-bar flags for the tab, adds the target fragment if the manager does not
     * already hold it, then hides every other fragment and shows the target. Because the fragment
     * list is taken before the add, a newly added target never reaches the hide loop. For example,
     * opening tab 1 for the first time adds it, hides home and shows it.
     */
    private void switchFragment(int position) {
        switch (position) {
            case 0:
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            case 1:
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            default:
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //获取到fragment的控制器
        List<Fragment> fragments = supportFragmentManager.getFragments();
        //获取将要显示的fragment
        BaseFragment toFragment = baseFragments.get(position);
        //在fragment不为空的情况下判断子控制器中是否未添加将要显示的fragment
        if (fragments == null || !fragments.contains(toFragment)) {
            //添加
            supportFragmentManager.beginTransaction().add(R.id.activity_main_fl, toFragment).commitAllowingStateLoss();
        }
        if (fragments != null) {
            //在子控制器中隐藏已经反选的fragment,并显示将要选中的fragment
            for (Fragment fragment : fragments) {
                if (fragment == toFragment) {
                    continue;
                }
                supportFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
            supportFragmentManager.beginTransaction().show(toFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        View checkRadioButton = radioGroup.findViewById(checkedId);
        // The index is the button's position among the radio group's children, so the children
        // must keep the same order as baseFragments.
        int index = radioGroup.indexOfChild(checkRadioButton);
        switchFragment(index);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Always stores 0, which initFragment reads back on restore, so a recreated activity opens
        // on the home tab.
        outState.putInt("fragment_status_save", 0);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Ends the clock-in poll and the foreground location kept for it.
        handler.removeCallbacks(runnable);
        TencentLocationManager.getInstance(this).disableForegroundLocation(true);
        super.onDestroy();
    }

    /**
     * A back press more than 2000 ms after the previous one shows a toast and records its time; a
     * second press within 2000 ms ends the process. Because firstTime starts at 0, the first press
     * always shows the toast. For example, presses at t and t+1500 ms exit, while t+2500 ms only
     * shows the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //获取本次按键时间
        long secondTime = System.currentTimeMillis();
        //判断用户是否点击了"返回键"
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //两次按键间隔小于2000ms则退出程序
            if ((secondTime - firstTime) < 2000) {
                System.exit(0);
            } else {
                //记录第一次点击"返回键"的时间，并使用Toast进行提示
                ToastUtils.showToast(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();
            }
            // Consuming the event stops the default back handling from finishing the activity.
            return true;//不继续执行父类的其他点击事件
        }
        //将事件继续传播下去
        return super.onKeyDown(keyCode, event);
    }
}
