package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nornenix.roadpatrol.activity.MainActivity;
import com.nornenix.roadpatrol.application.MyApplication;

import org.junit.Test;

public class LoginTest extends BackendTestBase {

    @Test
    public void patrolAccountSignsInAndReachesTheMainScreen() {
        MainActivity main = signIn("13800000001", "123456");
        assertTrue(MyApplication.UserPF.readIsLogin());
        assertEquals("巡查人员", MyApplication.UserPF.readJurisdiction());
        assertEquals("张巡查", MyApplication.UserPF.readUserName());
    }
}
