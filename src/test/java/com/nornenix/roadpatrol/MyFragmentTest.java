/*
 * Walks the my tab after sign-in: its labels, the buttons that open the clock-in and
 * change-password screens, and signing out. Signing out must finish the main screen, clear the
 * stored user in UserPF and start LoginActivity. That login screen is then built from the started
 * intent to show it stays on the form.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nornenix.roadpatrol.activity.ChangePswActivity;
import com.nornenix.roadpatrol.activity.ClockingInActivity;
import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyFragmentTest extends BackendTestBase {

    /** The my tab shows the user, opens clock-in and change password, and signs out to the login form. */
    @Test
    public void myTabShowsUserOpensScreensAndSignsOut() {
        MainActivity main = signIn("13800000001", "123456");
        main.findViewById(R.id.rb_my).performClick();
        // The tab click commits a fragment transaction; idling the main looper runs it before
        // MyFragment's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View my = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().getView();
        assertEquals("张巡查", ((TextView) my.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("巡查一队", ((TextView) my.findViewById(R.id.tv_department)).getText().toString());
        assertEquals("1.0.0", ((TextView) my.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(ClockingInActivity.class.getName(),
                clickStarts(main, my.findViewById(R.id.tv_sign_in)).getComponent().getClassName());
        assertEquals(ChangePswActivity.class.getName(),
                clickStarts(main, my.findViewById(R.id.tv_change_psw)).getComponent().getClassName());

        Intent login = clickStarts(main, my.findViewById(R.id.tv_out_login));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Sign-out clears the login flag and empties the user id, openId, name and jurisdiction
        // rather than leaving old values.
        assertFalse(MyApplication.UserPF.readIsLogin());
        assertEquals("", MyApplication.UserPF.readUserId());
        assertEquals("", MyApplication.UserPF.readOpenId());
        assertEquals("", MyApplication.UserPF.readUserName());
        assertEquals("", MyApplication.UserPF.readJurisdiction());
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Because the flag is now false, the login screen neither finishes nor starts another
        // activity, unlike when a signed-in user opens it.
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(form.findViewById(R.id.tv_login).isShown());
    }
}
