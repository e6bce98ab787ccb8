/*
 * Shows the stored user name, department name and app version on a profile screen, and wires three
 * buttons: logout, one that opens ClockingInActivity and one that opens ChangePswActivity.
 */
package com.nornenix.roadpatrol.fragment;

import android.content.Intent;

import com.nornenix.roadpatrol.activity.ChangePswActivity;
import com.nornenix.roadpatrol.activity.ClockingInActivity;
import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.BaseFragment;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.databinding.FragmentMyBinding;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    @Override
    protected void initView() {
        super.initView();
        viewBinding.tvUsername.setText(MyApplication.UserPF.readUserName());
        viewBinding.tvDepartment.setText(MyApplication.UserPF.readDepartmentName());
        // Logout sets the login flag to false and overwrites each stored user value with an empty
        // string, then closes the host activity and starts LoginActivity from it.
        viewBinding.tvOutLogin.setOnClickListener(view -> {
            MyApplication.UserPF.saveIsLogin(false);
            MyApplication.UserPF.saveJurisdiction("");
            MyApplication.UserPF.saveRoleId("");
            MyApplication.UserPF.saveUserID("");
            MyApplication.UserPF.saveOpenId("");
            MyApplication.UserPF.saveDepartmentId("");
            MyApplication.UserPF.saveDepartmentName("");
            MyApplication.UserPF.saveUserName("");
            getActivity().finish();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        });

        viewBinding.tvSignIn.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ClockingInActivity.class));
        });

        viewBinding.tvChangePsw.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ChangePswActivity.class));
        });

        // The version text is read through the application context, so it does not depend on the
        // hosting activity.
        viewBinding.tvVersion.setText(Constants.getVersionName(MyApplication.getContext()));
    }
}
