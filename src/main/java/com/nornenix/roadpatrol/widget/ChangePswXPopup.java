/*
 * Centered popup for a forgotten password that reuses the reset-hint layout with its own hint
 * text; its confirm button closes the popup and starts ChangePswActivity from the popup's context.
 */
package com.nornenix.roadpatrol.widget;

import android.content.Context;
import android.content.Intent;

import com.lxj.xpopup.core.CenterPopupView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.activity.ChangePswActivity;
import com.nornenix.roadpatrol.databinding.LayoutResetPswHintBinding;

/**
 * 登录页"忘记密码"弹框，确认后去修改密码页(按手机号设置新密码)
 */
public class ChangePswXPopup extends CenterPopupView {

    public ChangePswXPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // getPopupImplView is the view inflated from getImplLayoutId, so the binding must match
        // that layout.
        LayoutResetPswHintBinding binding = LayoutResetPswHintBinding.bind(getPopupImplView());
        // The layout's own hint is the login screen's "not authorised" text.
        binding.tvHint.setText("忘记密码？请通过手机号重新设置密码");
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), ChangePswActivity.class));
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_reset_psw_hint;
    }
}
