/*
 * Handles sign-in for the patrol app. On start it checks a stored login flag and opens the main
 * screen if it is set; otherwise it wires the phone, password, reset-password and history
 * controls. A login tap validates input and posts the phone number and password to "LoginQuery".
 * On success it stores the first returned user's details in MyApplication.UserPF, then calls
 * getJurisdiction, which posts "FindRole" with the stored role ids. Only that second response sets
 * the login flag and opens MainActivity, so the two requests must run in this order.
 */
package com.nornenix.roadpatrol.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.adapter.HistoryPhoneAdapter;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.databinding.ActivityLoginBinding;
import com.nornenix.roadpatrol.entity.home.LoginJurisdictionInfo;
import com.nornenix.roadpatrol.entity.login.AllUserInfo;
import com.nornenix.roadpatrol.utils.HistoryPhoneUtil;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.nornenix.roadpatrol.utils.popupwindow.CommonPopuUtils;
import com.nornenix.roadpatrol.utils.popupwindow.CommonPopupWindow;
import com.nornenix.roadpatrol.widget.ChangePswXPopup;

import java.io.UnsupportedEncodingException;
import java.util.List;

import rxhttp.RxHttpFormParam;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Built once in initView and reused each time "forgot password" is tapped.
     */
    private BasePopupView popupView;
    /**
     * Holds the history-phone popup so an item click can dismiss it after filling the fields.
     */
    private CommonPopupWindow commonPopupWindow;

    /**
     * Toggled by the eye icon. False means the password is masked, which matches the field's state
     * on first show.
     */
    private boolean isShowPsw;
    private boolean isCheck;

    @Override
    protected void initView() {
        super.initView();

        // A stored login flag means a previous sign-in finished getJurisdiction, so this screen is
        // skipped.
        if (MyApplication.UserPF.readIsLogin()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning stops listeners and popups from being set up on an activity that is
            // already finishing.
            return;
        }

        viewBinding.ivPhoneClear.setOnClickListener(view -> viewBinding.etPhone.setText(""));

        //重置密码
        ChangePswXPopup changePswXPopup = new ChangePswXPopup(this);
        // Back presses and outside taps do not close this popup.
        popupView = new XPopup.Builder(LoginActivity.this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isRequestFocus(false)
                .asCustom(changePswXPopup);
        viewBinding.tvForgetPsw.setOnClickListener(view -> {
            popupView.show();
        });

        //登录
        viewBinding.tvLogin.setOnClickListener(view -> {
            String name = viewBinding.etPhone.getText().toString();
            String psw = viewBinding.etPsw.getText().toString();
            // The phone is checked first, so if both fields are empty only the phone prompt is
            // shown.
            if (TextUtils.isEmpty(name)){
                ToastUtils.showToast(MyApplication.getContext(), "请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(psw)){
                ToastUtils.showToast(MyApplication.getContext(), "请输入密码");
                return;
            }

            setLogin(name, psw);
        });


        //密码显示隐藏
        viewBinding.ivPswSwitch.setOnClickListener(view -> {
            // Each tap flips the state, and the icon and transformation method follow that new
            // value.
            isShowPsw = !isShowPsw;
            viewBinding.ivPswSwitch.setImageResource(isShowPsw ? R.mipmap.icon_psw_open : R.mipmap.icon_psw_close);
            viewBinding.etPsw.setTransformationMethod(isShowPsw ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor after the last character once the display mode is swapped.
            viewBinding.etPsw.setSelection(viewBinding.etPsw.getText().length());
        });

        //历史手机号
        viewBinding.ivPhoneSelected.setOnClickListener(view -> {

            // If there is no saved history, a toast is shown instead of an empty popup.
            List phoneList = HistoryPhoneUtil.getPhoneList();
            if (phoneList.size() == 0) {
                ToastUtils.showToast(MyApplication.getContext(), "暂无历史记录");
                return;
            }

            // The popup is anchored below the phone field, and the layout callback fills its list
            // with the saved entries.
            commonPopupWindow = CommonPopuUtils.showPopForViewDown(this, R.layout.layout_history_phone, viewBinding.etPhone, true,
                    (popupLayout, layoutResId) -> {
                        RecyclerView recyclerViewPhone = popupLayout.findViewById(R.id.rv_history_phone);
                        recyclerViewPhone.setLayoutManager(new LinearLayoutManager(LoginActivity.this));
                        HistoryPhoneAdapter adapter = new HistoryPhoneAdapter();
                        recyclerViewPhone.setAdapter(adapter);
                        adapter.refreshData(phoneList);
                        // Picking an entry fills both the phone and the saved password, so the
                        // user can log in straight away.
                        adapter.setOnItemClickListener((phoneAdapter, holder, info) -> {
                            viewBinding.etPhone.setText(info.getPhone());
                            viewBinding.etPsw.setText(info.getPsw());
                            // For an 11-digit number, length 11 puts the cursor at index 10. An
                            // empty field puts it at 0.
                            viewBinding.etPhone.setSelection(viewBinding.etPhone.length() > 0 ? viewBinding.etPhone.length() - 1 : 0);
                            commonPopupWindow.dismiss();
                        });
                    });
        });

    }

    private void setLogin(String telephone, String psw) {
        // The loading view is dismissed in both success and error, but not on the getJurisdiction
        // path.
        showLoadingView(R.string.loading, 1);
        // The empty array is only a fallback. UTF-8 is a charset Java requires, so the catch is
        // not expected to run.
        byte[] textByte = new byte[0];
        try {
            textByte = psw.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the encoded value on one line for the form field. For example, "abc"
        // becomes "YWJj".
        String base64Str = Base64.encodeToString(textByte, Base64.NO_WRAP);    //转化为base64编码
        // The phone number is sent with a "+86" prefix, so "13800000000" is posted as
        // "+8613800000000".
        RxHttpFormParam params = MyRxHttp.postForm("LoginQuery")
                .add("mobile", "+86"+ telephone)
                .add("Password", base64Str);
        MyRxHttp.sendForAsResponse(this, params, AllUserInfo.class, new MyRxHttp.NetResultCallbackForResponse<AllUserInfo>() {
            // This field belongs to the callback and hides the activity's field of the same name.
            // The confirm listener dismisses the hint popup through it.
            private CommonPopupWindow commonPopupWindow;

            @Override
            public void success(AllUserInfo info) {
                dismissLoadingView();
                List<AllUserInfo.UserInfo> list = info.getList();
                // Only the first returned user is used. An empty or null list shows "user does not
                // exist".
                if (list != null && list.size() > 0) {
                    AllUserInfo.UserInfo userInfo = list.get(0);

                    // An empty value returns before anything is saved, so the user stays on this
                    // screen and only sees the reset-password hint.
                    if (TextUtils.isEmpty(userInfo.getCsOpenidCcpa46x0cnj01())) {
                        //重置密码提示弹框
                        commonPopupWindow = CommonPopuUtils.showPop(LoginActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_reset_psw_hint, Gravity.CENTER, (view, layoutResId) -> {
                            view.findViewById(R.id.tv_confirm).setOnClickListener(confirmView -> {
                                commonPopupWindow.dismiss();
                            });
                        });
                        return;
                    }
                    // The role ids must be saved before getJurisdiction runs, because it reads
                    // them back from UserPF.
                    MyApplication.UserPF.saveUserID(userInfo.getId());

                    MyApplication.UserPF.saveOpenId(userInfo.getCsOpenidCcpa46x0cnj01());
                    MyApplication.UserPF.saveDepartmentId(userInfo.getDepartment().getId());
                    // This stores whatever is in the fields when the response arrives, not the
                    // arguments passed to setLogin.
                    HistoryPhoneUtil.saveAPhone(viewBinding.etPhone.getText().toString(), viewBinding.etPsw.getText().toString());
                    MyApplication.UserPF.saveDepartmentName(userInfo.getDepartment().getName());
                    MyApplication.UserPF.saveUserName(userInfo.getName());
                    MyApplication.UserPF.saveUserCode(userInfo.getCode());
                    List<AllUserInfo.UserInfo.RolesBean> roles = userInfo.getRoles();
                    StringBuilder builder = new StringBuilder();
                    // The role ids are joined with commas and no trailing comma. For roles with
                    // ids 3 and 7, this gives "3,7".
                    for (int i = 0; i < roles.size(); i++) {
                        builder.append(roles.get(i).getRole().getId());
                        if (i < roles.size() - 1) {
                            builder.append(",");
                        }
                    }

                    Log.e("LOGCAT", "角色id=="+builder.toString());
                    MyApplication.UserPF.saveRoleId(builder.toString());
                    getJurisdiction();
                } else {
                    ToastUtils.showToast(MyApplication.getContext(), "该用户不存在");
                }
            }

            @Override
            public void error(Throwable e) {
                // When the message is "please change the initial password", ChangePswActivity is
                // opened. The toast with that message is still shown, and this activity stays open
                // underneath.
                dismissLoadingView();
                //用户初次登陆
                if (TextUtils.equals("请修改初始密码", e.getMessage())) {
                    startActivity(new Intent(LoginActivity.this, ChangePswActivity.class));
                }
                ToastUtils.showToast(MyApplication.getContext(), e.getMessage());
            }
        });
    }

    //查询权限列表
    private void getJurisdiction() {
        RxHttpFormParam params = MyRxHttp.postForm("FindRole");
        // The comma-joined role ids saved in setLogin are sent as one "id" value.
        params.add("id", MyApplication.UserPF.readRoleId());
        MyRxHttp.sendForAsResponse(this, params, LoginJurisdictionInfo.class, new MyRxHttp.NetResultCallbackForResponse<LoginJurisdictionInfo>() {
            @Override
            public void success(LoginJurisdictionInfo info) {
                List<LoginJurisdictionInfo.ListBean> list = info.getList();
                // Only the first entry's name is stored as the permission.
                if (list.size() > 0) {
                    LoginJurisdictionInfo.ListBean bean = list.get(0);
                    MyApplication.UserPF.saveJurisdiction(bean.getName());
                    // Signed in only once the permissions are stored, so a next start finds them.
                    MyApplication.UserPF.saveIsLogin(true);
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    // If no permission is returned, the login flag stays false, so the next start
                    // shows this screen again even though the user details are already saved.
                    ToastUtils.showToast(MyApplication.getContext(), "权限查询失败");
                }
            }

            @Override
            public void error(Throwable e) {
                // The login flag is left unset here too, so the user remains on the login screen.
                ToastUtils.showToast(MyApplication.getContext(), e.getMessage());
            }
        });
    }
}
