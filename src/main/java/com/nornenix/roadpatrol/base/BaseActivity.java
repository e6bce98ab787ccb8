/*
 * Base activity that creates a screen's ViewBinding from its generic type argument and sets it as
 * the content view. onCreate applies the open animation and translucent status bar, inflates the
 * binding by reflection, and wires the optional title back arrow. It then registers the activity
 * with ActivitysManager and calls the initView and initData hooks. Last, it registers the shared
 * result launcher. The class also provides helpers for loading dialogs, fragments and status bar
 * styling, and passes a shared font scale to DisplayUtil for both the base context and the
 * resources.
 */
package com.nornenix.roadpatrol.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.utils.ActivitysManager;
import com.nornenix.roadpatrol.utils.DisplayUtil;
import com.nornenix.roadpatrol.utils.QMUIUtils;
import com.nornenix.roadpatrol.utils.status.StatusBarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * activity基类
 *
 * @param <T> 泛型 ViewBinding
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * 界面构造器
     */
    protected T viewBinding;

    /**
     * 状态恢复bundle
     */
    private Bundle mSavedInstanceState;

    /**
     * 字体缩放大小，
     */
    private static float fontScale = 1;
    /**
     * Registered at the end of onCreate and shared by every newStartActivityForResult call;
     * results arrive in baseActivityResult.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    /**
     * The loading dialog currently owned by this activity, or null; showLoadingView and
     * dismissLoadingView keep at most one.
     */
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        //启动时的动画
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        //状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        //通过泛型参数反射调用ViewBinding的inflate方法
        Class<?> realClass = getRealClass();
        // Reads T from the direct generic superclass, so the concrete class must extend
        // BaseActivity<SomeBinding> directly, unless getRealClass returns such a class.
        ParameterizedType superclass = (ParameterizedType) (realClass == null ? getClass() : realClass).getGenericSuperclass();
        Class<?> actualTypeArgument = (Class<?>) superclass.getActualTypeArguments()[0];
        try {
            // Generated binding classes have a static inflate(LayoutInflater), so invoke is called
            // with a null receiver.
            Method method = actualTypeArgument.getDeclaredMethod("inflate", LayoutInflater.class);
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            setContentView(viewBinding.getRoot());
            // The title's back arrow (layout_title), where a screen shows it, acts as the back key.
            View titleBack = findViewById(R.id.title_back_iv);
            if (titleBack != null) {
                titleBack.setOnClickListener(v -> onBackPressed());
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // On failure viewBinding stays null and no content view is set, yet the hooks below
            // still run.
            e.printStackTrace();
        }

        //添加活动至活动管理
        ActivitysManager.getInstance().addActivity(this);

        //初始化
        initView();
        // Runs before the result launcher is registered, so newStartActivityForResult must not be
        // called from initView or initData.
        initData();

        if (intentActivityResultLauncher == null) {
            // The null check keeps to one registration per instance; registration happens in
            // onCreate, before the activity is started.
            intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::baseActivityResult);
        }
    }

    public void newStartActivityForResult(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Throws NullPointerException if called before onCreate finished registering the launcher.
        intentActivityResultLauncher.launch(intent);
    }

    /**
     * Empty hook; subclasses override it to receive results from newStartActivityForResult.
     */
    protected void baseActivityResult(ActivityResult activityResult) {

    }

    /**
     * 获取真实的class
     * <p>
     * 用于obfuscate泛型方法
     *
     * @return 真实class
     */
    @Keep
    @Nullable
    protected Class<?> getRealClass() {
        // Returning null makes onCreate use getClass(); subclasses return the class whose generic
        // superclass names the binding type.
        return null;
    }

    /**
     * 初始化View
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through DisplayUtil with the shared fontScale before the activity
        // uses it.
        super.attachBaseContext(DisplayUtil.attachBaseContext(newBase, fontScale));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through DisplayUtil with the same fontScale as the base
        // context.
        return DisplayUtil.getResources(this, super.getResources(), fontScale);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        //删除活动
        ActivitysManager.getInstance().removeActivity(this);
        // A loading dialog still showing would outlive its window.
        dismissLoadingView();

        // The activity is removed from the manager and its dialog is dismissed before the
        // framework tears it down.
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The close animation must be set after super.finish() so that it replaces the default
        // exit transition.
        super.finish();
        //结束动画
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    protected Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    /**
     * 添加Fragment
     *
     * @param containerViewId 添加Fragment的布局
     * @param fragment        Fragment
     * @param tag             tag
     */
    protected void addFragment(int containerViewId, @NonNull Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // commitAllowingStateLoss also commits after the state is saved, but such a fragment can
        // then be missing after restore.
        transaction.add(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * 显示加载的效果
     *
     * @param loadingTextResId loading提示文字资源
     * @param showType         TipDialog加载显示的类型
     */
    public void showLoadingView(@StringRes int loadingTextResId, int showType) {
        try {
            // Creates a new dialog only when none is showing, so repeated calls during one load
            // show a single dialog.
            if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
                qmuiTipDialog = QMUIUtils.showDialog(this, getString(loadingTextResId), showType);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 取消Loading提示
     */
    public void dismissLoadingView() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            // The reference is cleared only when the dialog was showing; one that is not showing
            // is kept and replaced on the next show.
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }

    /**
     * 设置状态栏颜色和字体颜色
     *
     * @param statusBarColorRes  StatusBar color资源
     * @param darkStatusBarText  true：黑色字体 false白色字体
     * @param fitsSystemWindows  是否撑开子view与状态栏的距离
     */
    public void setStatusBarColorWithFitSystem(@ColorRes int statusBarColorRes, boolean darkStatusBarText,
                                               boolean fitsSystemWindows) {
        // Passing false leaves the root's current fitsSystemWindows setting as it is instead of
        // resetting it.
        if (fitsSystemWindows) {
            //设置状态栏
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        }
        StatusBarUtils.setStatusBar(BaseActivity.this, statusBarColorRes, darkStatusBarText);
    }
}
