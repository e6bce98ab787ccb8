/*
 * Sets up process-wide services once, when the app process starts. onCreate stores the static
 * instance and prepares the shared UserPF preferences store before anything else runs, because
 * other code reaches both through getContext() and the UserPF field. It then configures the RxHttp
 * client, the crash handler, Umeng push pre-init and Tencent map privacy consent. Full push init
 * runs only in the main process, on a background task. The static block registers the default
 * SmartRefreshLayout header and footer factories when the class loads, before any refresh layout
 * can exist.
 */
package com.nornenix.roadpatrol.application;

import android.app.Application;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.umeng.helper.PushHelper;
import com.nornenix.roadpatrol.utils.ActivitysManager;
import com.nornenix.roadpatrol.utils.MyCrashHandler;
import com.nornenix.roadpatrol.utils.RxJavaUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.umcrash.UMCrash;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.converter.FastJsonConverter;

public class MyApplication extends Application {
    /**
     * Null until onCreate runs, so getContext() must not be used earlier in process startup.
     */
    private static MyApplication context;

    public static MyApplication getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Here UserPF names the static field below, not the class, so this calls the instance
        // method; every read or save on that field throws until this runs.
        UserPF.init(this);
        initRxHttp();
        //设置捕获异常
        Thread.setDefaultUncaughtExceptionHandler(new MyCrashHandler());
        // 开启调试日志
        UMConfigure.setLogEnabled(true);

        // Pre-init runs in every process; the full init further down runs only in the main
        // process.
        PushHelper.preInit(this);

        //腾讯地图
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);

        //只在主进程中初始化
        if (UMUtils.isMainProgress(this)) {
            //崩溃时附带当前界面信息
            UMCrash.registerUMCrashCallback(() -> getPackageName() + "."
                    + ActivitysManager.getInstance().currentActivity().getClass().getSimpleName());

            // Push init runs off the main thread; its return value is unused and the callbacks are
            // empty, so a failure inside PushHelper.init reaches no handler here.
            RxJavaUtils.executeAsync(new RxJavaUtils.SimpleListener<String>() {
                @Override
                public String buildData(Object... params) {
                    PushHelper.init(getApplicationContext());
                    return "";
                }

                @Override
                public void rxDoOnSubscribe(Disposable d) {

                }

                @Override
                public void rxSuccess(String s) {

                }

                @Override
                public void rxError(Throwable e) {

                }
            });
        }
    }

    /**
     * The single preferences wrapper shared by the app; because the field and the class have the
     * same name, UserPF.x in this class means this instance.
     */
    public static final UserPF UserPF = new UserPF();

    /**
     * 初始化RxHttp框架
     */
    private void initRxHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Uses an OkHttpClient with builder defaults; response bodies are converted with FastJson.
        RxHttpPlugins.init(builder.build()).setConverter(FastJsonConverter.create())
                .setDebug(true);
    }

    static {
        //设置全局的刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs once for each refresh layout that has no header of its own, so every such
            // layout gets these colours.
            layout.setPrimaryColorsId(R.color.white, R.color.qmui_config_color_gray_3);//设置全局主题样式
            return new ClassicsHeader(context);
        });

        //设置全局的样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
    }
}
