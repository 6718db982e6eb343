/*
 * Each test sets up one account state, starts LaunchActivity and checks only the first screen it
 * starts, as nextScreen returns it. The states are: no login, the approved test account, account
 * 13800000002 under review, a freshly registered number with no driver registration, and a login
 * whose session ended by logout.
 */
package com.dravibex.driver.module.guide;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.register.DriversRegisterActivity;
import com.dravibex.driver.module.register.RegisterReviewDetailsActivity;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Test;

/** The splash routes by login and registration: login, main, the review of a line under review, registration. */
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

    @Test
    public void driverUnderReviewGoesToTheReviewOfThatType() {
        // This account is under review, so the review screen must receive the registered type item
        // with type 1 and status 0.
        loginAs("13800000002", "654321");
        start(LaunchActivity.class, null);
        Intent next = nextScreen();
        assertEquals(RegisterReviewDetailsActivity.class.getName(), next.getComponent().getClassName());
        RegistedTypeItemBean item = next.getParcelableExtra("PARM_REGISTEDTYPE_ITEM_BEAN");
        assertEquals(1, item.getType());
        assertEquals(0, item.getStatus());
    }

    @Test
    public void driverWithoutRegistrationGoesToRegister() {
        DataRepository repository = RepositoryProvider.getDataRepository();
        // register needs the code the server sent, so the SMS request must finish before smsOutbox
        // is read. Code 200 confirms the account exists before login.
        await(repository.getSmsCode("13900000001", Api.smsType_register));
        assertEquals(200, await(repository.register("13900000001", "abc12345", server.smsOutbox("13900000001"))).getCode());
        loginAs("13900000001", "abc12345");
        start(LaunchActivity.class, null);
        assertEquals(DriversRegisterActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void expiredSessionGoesToLogin() {
        loginAs(PHONE, PASSWORD);
        // After logout the splash must go to login in a new, cleared task, and the saved phone
        // must still be the one that logged in.
        await(RepositoryProvider.getDataRepository().logout());
        start(LaunchActivity.class, null);
        Intent next = nextScreen();
        assertEquals(InputPhoneActivity.class.getName(), next.getComponent().getClassName());
        // Compares the flags exactly, so any extra flag on the intent fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals(PHONE, PreferenceHelper.getInstance().getString("phone"));
    }
}
