/*
 * Drives the login screen under Robolectric and checks what each sign-in outcome leaves on screen
 * and in MyApplication.UserPF. Tests build a LoginActivity and click its views, filling both
 * fields through type, then wait for a toast, a popup or a started activity. The stored login flag
 * is shared state: when it is true, a new login screen forwards straight to MainActivity, so the
 * test that signs in twice clears it before building the next screen. latestPopup reads the most
 * recent PopupWindow the application has shown.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.roadpatrol.activity.ChangePswActivity;
import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.utils.popupwindow.CommonPopuUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends BackendTestBase {

    @Test
    public void patrolAccountSignsInAndReachesTheMainScreen() {
        MainActivity main = signIn("13800000001", "123456");
        // Once signIn has reached the main screen, UserPF must hold the login flag plus this
        // account's jurisdiction, name and user, department and role ids.
        assertTrue(MyApplication.UserPF.readIsLogin());
        assertEquals("巡查人员", MyApplication.UserPF.readJurisdiction());
        assertEquals("张巡查", MyApplication.UserPF.readUserName());
        assertEquals("u1", MyApplication.UserPF.readUserId());
        assertEquals("d1", MyApplication.UserPF.readDepartmentId());
        assertEquals("r1", MyApplication.UserPF.readRoleId());
    }

    @Test
    public void refusedSignInsStayOnTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty only the phone toast appears, so the phone is checked before the
        // password; each later type call refills both fields before clicking.
        login.findViewById(R.id.tv_login).performClick();
        waitForToast("请输入手机号");
        type(login, "13800000001", "");
        waitForToast("请输入密码");
        type(login, "13900000000", "123456");
        waitForToast("该用户不存在");
        type(login, "13800000001", "654321");
        waitForToast("密码错误");
        // The role query of an account with no role is refused, and it is not kept signed in.
        type(login, "13800000008", "123456");
        waitForToast("缺少id");
        assertFalse(MyApplication.UserPF.readIsLogin());
        // An account with no openId gets the reset-password hint popup.
        type(login, "13800000007", "123456");
        // The hint popup appears asynchronously, and latestPopup is null until some PopupWindow
        // has been shown, hence the null check inside the wait.
        waitUntil(() -> latestPopup() != null && latestPopup().isShowing());
        TextView hint = latestPopup().getContentView().findViewById(R.id.tv_hint);
        assertEquals("该账号尚未授权，请联系管理员", hint.getText().toString());
        latestPopup().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(latestPopup().isShowing());
        // Confirming only closes the hint and starts no screen, so the user stays on the login
        // form.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The same hint over a clear background, with outside taps off, keeps them off.
        CommonPopuUtils.showPopForTransparent(login, false, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.layout_reset_psw_hint,
                Gravity.CENTER, (view, layoutResId) -> {
                });
        // latestPopup now returns the window just shown, so this check is about the transparent
        // variant and not the earlier hint.
        assertFalse(latestPopup().isOutsideTouchable());
        latestPopup().dismiss();
        assertFalse(MyApplication.UserPF.readIsLogin());
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreen() {
        MyApplication.UserPF.saveIsLogin(true);
        // With the flag already saved, setup alone makes the login screen start MainActivity and
        // finish itself, with no field filled or click made.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void savedAccountsFillBothFieldsAndTheEyeShowsThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_phone_selected).performClick();
        waitForToast("暂无历史记录");

        // Two accounts sign in and out, the later one first in the list.
        for (String phone : new String[]{"13800000002", "13800000001"}) {
            type(login, phone, "123456");
            assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
            // Clearing the flag keeps the next login screen from forwarding straight to
            // MainActivity, as it does in signedInUserGoesStraightToTheMainScreen.
            MyApplication.UserPF.saveIsLogin(false);
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        }
        login.findViewById(R.id.iv_phone_selected).performClick();
        RecyclerView list = latestPopup().getContentView().findViewById(R.id.rv_history_phone);
        // The history list fills after the popup opens, so the wait is on two rows rather than on
        // the popup.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("13800000001", ((TextView) list.getChildAt(0)).getText().toString());
        // Row 1 holds the older account; picking it closes the popup and fills both the phone and
        // its saved password.
        list.getChildAt(1).performClick();
        assertFalse(latestPopup().isShowing());
        EditText psw = login.findViewById(R.id.et_psw);
        assertEquals("13800000002", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("123456", psw.getText().toString());

        // The password starts masked, and each tap on the eye swaps between masked and plain text.
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.iv_psw_switch).performClick();
        assertTrue(psw.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        login.findViewById(R.id.iv_psw_switch).performClick();
        assertTrue(psw.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgotPasswordPopupLeadsToTheChangePasswordScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_psw).performClick();
        // The forgot-password hint is found on the activity itself, so it sits in the activity's
        // view tree; after confirm the same lookup returns null.
        TextView hint = login.findViewById(R.id.tv_hint);
        assertEquals("忘记密码？请通过手机号重新设置密码", hint.getText().toString());
        login.findViewById(R.id.tv_confirm).performClick();
        assertNull(login.findViewById(R.id.tv_hint));
        assertEquals(ChangePswActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /**
     * Overwrites both fields, so an empty string clears one, then clicks login.
     */
    private static void type(LoginActivity login, String phone, String psw) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_psw)).setText(psw);
        login.findViewById(R.id.tv_login).performClick();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
