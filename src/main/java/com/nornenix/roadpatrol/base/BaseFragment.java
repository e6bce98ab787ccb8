/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the ViewBinding named by the generic
 * type argument and registers the shared result launcher. onViewCreated then calls the initView
 * and initData hooks, so both run once views exist. Subclasses get helpers for child fragments,
 * loading dialogs and result handling, and can override toRefresh to reload with new parameters.
 * The host context is kept from onAttach.
 */
package com.nornenix.roadpatrol.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.nornenix.roadpatrol.utils.QMUIUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.Map;

/**
 * Fragment基类
 *
 * @param <T> fragment的布局
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * 界面构造器
     */
    protected T viewBinding;

    /**
     * Host context captured in onAttach; null before the fragment is attached.
     */
    protected Context context;
    private ActivityResultLauncher<Intent> intentActivityResultLauncher;
    private QMUITipDialog qmuiTipDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //通过泛型参数反射调用ViewBinding的inflate方法
        Class<?> realClass = getRealClass();
        // The concrete fragment must extend BaseFragment<SomeBinding> directly, unless
        // getRealClass returns a class that does.
        ParameterizedType superclass = (ParameterizedType) (realClass == null ? getClass() : realClass).getGenericSuperclass();
        Class<?> actualTypeArgument = (Class<?>) superclass.getActualTypeArguments()[0];

        // onCreateView can run again when the view is recreated, so the null check keeps the
        // launcher to one registration per instance.
        if (intentActivityResultLauncher == null) {
            intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::baseFragmentResult);
        }
        try {
            Method method = actualTypeArgument.getDeclaredMethod("inflate", LayoutInflater.class);
            // Uses the fragment's own inflater and the one-argument inflate, so the root is not
            // attached to container here.
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            return viewBinding.getRoot();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        // On reflection failure viewBinding stays null and Fragment's default view creation is
        // used instead.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void newStartActivityForResult(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Works only after onCreateView has registered the launcher; results arrive in
        // baseFragmentResult.
        intentActivityResultLauncher.launch(intent);
    }

    protected void baseFragmentResult(ActivityResult activityResult) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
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
        // Null makes onCreateView use getClass(); subclasses return the class that carries the
        // binding type.
        return null;
    }

    /**
     * 初始化view
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    protected void addFragment(int containerViewId, @NonNull Fragment fragment, String tag) {
        // Uses the child manager, so added fragments are nested in this fragment and share its
        // lifecycle.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    public void showLoadingView(@StringRes int loadingTextResId, int tipViewType) {
        // A detached fragment has no activity to host the dialog, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        try {
            if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
                // Shows a new dialog only if none is showing; exceptions while creating it are
                // ignored.
                qmuiTipDialog = QMUIUtils.showDialog(getActivity(), getString(loadingTextResId), tipViewType);
            }
        } catch (Exception ignored) {

        }
    }

    protected void dismissLoadingView() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
            // Cleared only when showing; a dialog that is not showing stays referenced until the
            // next show replaces it.
            qmuiTipDialog = null;
        }
    }

    /**
     * Empty hook; subclasses override it to reload their data with the given parameters.
     */
    public void toRefresh(Map<String, String> param) {
    }
}
