/*
 * Lets the user reset a password in two network steps. A tap on save validates the fields,
 * getUserByPhone looks the user up by phone through MyRxHttp, and only a match with a non-empty
 * open id leads changePsw to post the new password with a plain OkHttp call. The fields hold the
 * values read at the tap, so later edits are not sent. A loading view stays up until a result
 * toast, and a successful change closes the activity.
 */
package com.nornenix.roadpatrol.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseActivity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.databinding.ActivityChangePswBinding;
import com.nornenix.roadpatrol.entity.login.AllUserInfo;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpFormParam;

public class ChangePswActivity extends BaseActivity<ActivityChangePswBinding> {

    /**
     * Captured from the inputs on each save tap; affirmPsw is the one later encoded and sent, and
     * it equals newPsw because the tap handler stops on any mismatch.
     */
    private String phone;
    private String newPsw;
    private String affirmPsw;

    @Override
    protected void initView() {
        super.initView();
        // An account passed by the caller under the "data" extra prefills the phone field; a
        // missing or empty extra leaves it blank.
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)){
            viewBinding.etAccount.setText(data);
        }
        viewBinding.layoutTitle.titleContentTv.setText("修改密码");
        viewBinding.tvSave.setOnClickListener(v -> {
            phone = viewBinding.etAccount.getText().toString();
            newPsw = viewBinding.etNewPsw.getText().toString();
            affirmPsw = viewBinding.etAffirmPswAccount.getText().toString();
            // Checks stop at the first failure, so only one toast shows; an empty phone is
            // reported even if both passwords are empty too.
            if (TextUtils.isEmpty(phone)){
                ToastUtils.showToast(MyApplication.getContext(),"请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(newPsw)){
                ToastUtils.showToast(MyApplication.getContext(),"请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(affirmPsw)){
                ToastUtils.showToast(MyApplication.getContext(),"请再次输入密码");
                return;
            }
            if (!TextUtils.equals(newPsw,affirmPsw)){
                ToastUtils.showToast(MyApplication.getContext(),"两次输入的密码不一致");
                return;
            }
            getUserByPhone(phone);
        });
    }

    private void getUserByPhone(String phone) {
        showLoadingView(R.string.loading,1);
        // The number gets a "+86" prefix, so an entry of "123" goes out as "+86123".
        RxHttpFormParam param = MyRxHttp.postForm("FindID")
                .add("mobile","+86"+phone);
        MyRxHttp.sendForAsResponse(this , param, AllUserInfo.class, new MyRxHttp.NetResultCallbackForResponse<AllUserInfo>() {
            @Override
            public void success(AllUserInfo result) {
                List<AllUserInfo.UserInfo> list = result.getList();
                // Only the first match is used when several users share the number.
                if (list != null && list.size() > 0) {
                    AllUserInfo.UserInfo userInfo = list.get(0);
                    String openId = userInfo.getCsOpenidCcpa46x0cnj01();
                    // Without this value the update can't be sent, so the flow stops and dismisses
                    // the loading view, as every exit path does.
                    if (TextUtils.isEmpty(openId)){
                        dismissLoadingView();
                        ToastUtils.showToast(MyApplication.getContext(),"请联系管理员进行授权");
                        return;
                    }
                    String userId = userInfo.getId();
                    changePsw(userId,openId);
                } else {
                    dismissLoadingView();
                    ToastUtils.showToast(MyApplication.getContext(),"该用户不存在");
                }
            }

            @Override
            public void error(Throwable throwable) {
                ToastUtils.showToast(MyApplication.getContext(),throwable.getMessage());
                dismissLoadingView();
            }
        });
    }

    private void changePsw(String userId, String openId) {
        showLoadingView(R.string.loading,1);
        byte[] pswArr = new byte[0];
        try {
            pswArr = affirmPsw.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the output on one line, so "ab" becomes "YWI=" with no trailing newline in
        // the form field.
        String base64 = Base64.encodeToString(pswArr, Base64.NO_WRAP);
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("id",userId)
                .add("password",base64)
                .add("openId",openId)
                .build();
        Request request = new Request.Builder()
                .url(Constants.appUrl() + "updatePassword")
                .post(formBody)
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread, which is why each hops to
        // runOnUiThread before touching the loading view or toasts.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ToastUtils.showToast(MyApplication.getContext(), "登录失败请检查网络");
                    dismissLoadingView();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read once, off the main thread, since an OkHttp body can be consumed only one
                // time.
                final String responseStr = response.body().string();
                Log.e("LOGCAT", "修改密码==" + responseStr);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingView();
                        // The outcome comes only from the "success" key of the JSON reply; the
                        // rest is just logged.
                        boolean success = FastJsonUtils.getBoolean(responseStr, "success");
                        if (success) {
                            ToastUtils.showToast(MyApplication.getContext(), "密码修改成功");
                            finish();
                        } else {
                            ToastUtils.showToast(MyApplication.getContext(), "密码修改失败");
                        }
                    }
                });
            }
        });
    }


}
