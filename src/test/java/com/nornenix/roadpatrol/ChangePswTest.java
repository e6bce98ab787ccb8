/*
 * Tests the password-change screen with Robolectric against the test backend. The first test
 * follows login with an account that still has its initial password. The intent that login starts
 * must open ChangePswActivity, and the test builds that screen from the same intent. It saves a
 * new password there and then signs in with it. The second test keeps one screen instance and
 * submits a series of forms that must be refused, each answered by its own toast, and then checks
 * that the screen never closed.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.nornenix.roadpatrol.activity.ChangePswActivity;
import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.application.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChangePswTest extends BackendTestBase {

    @Test
    public void initialPasswordIsChangedAndTheNewOneSignsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000006");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        // The login click must start ChangePswActivity rather than the main screen, and the change
        // screen below is built from this same intent, so it opens as login launched it.
        Intent next = nextStarted(login);
        assertEquals(ChangePswActivity.class.getName(), next.getComponent().getClassName());
        waitForToast("请修改初始密码");

        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class, next).setup().get();
        fill(change, "13800000006", "654321", "654321");
        waitForToast("密码修改成功");
        // A successful save finishes the screen, and the sign-in that follows passes only if the
        // backend now accepts the new password for the same phone number.
        assertTrue(change.isFinishing());

        signIn("13800000006", "654321");
        assertEquals("陈新人", MyApplication.UserPF.readUserName());
    }

    @Test
    public void incompleteFormsAndRefusedAccountsKeepTheScreenOpen() {
        ChangePswActivity change = Robolectric.buildActivity(ChangePswActivity.class).setup().get();
        // The refusals run from the first missing field onward: phone, new password, repeated
        // password, then a mismatch in the last digit. The last two forms are well formed, and the
        // backend turns them down for two different accounts.
        fill(change, "", "", "");
        waitForToast("请输入手机号");
        fill(change, "13800000001", "", "");
        waitForToast("请输入新密码");
        fill(change, "13800000001", "654321", "");
        waitForToast("请再次输入密码");
        fill(change, "13800000001", "654321", "654322");
        waitForToast("两次输入的密码不一致");
        fill(change, "13900000000", "654321", "654321");
        waitForToast("该用户不存在");
        fill(change, "13800000007", "654321", "654321");
        waitForToast("请联系管理员进行授权");
        // The same instance answered all six submissions, so this shows that none of the refusals
        // finished the screen.
        assertFalse(change.isFinishing());
    }

    private static void fill(ChangePswActivity change, String phone, String psw, String again) {
        ((EditText) change.findViewById(R.id.et_account)).setText(phone);
        ((EditText) change.findViewById(R.id.et_new_psw)).setText(psw);
        ((EditText) change.findViewById(R.id.et_affirm_psw_account)).setText(again);
        // Each fill overwrites all three fields before pressing save, so every call is one
        // complete submission that does not depend on the previous values.
        change.findViewById(R.id.tv_save).performClick();
    }
}
