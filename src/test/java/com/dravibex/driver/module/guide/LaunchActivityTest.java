package com.dravibex.driver.module.guide;

import static org.junit.Assert.assertEquals;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.module.main.MainActivity;

import org.junit.Test;

/** Job 1: the splash routes a new user to login and a logged-in, approved driver to the main screen. */
public class LaunchActivityTest extends AppTestBase {

    @Test
    public void newUserGoesToLogin() {
        start(LaunchActivity.class, null);
        assertEquals(InputPhoneActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void approvedDriverGoesToMain() {
        loginAs(PHONE, PASSWORD);
        start(LaunchActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
