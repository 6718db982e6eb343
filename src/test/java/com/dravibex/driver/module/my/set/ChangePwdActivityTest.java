/*
 * Changes the password through the screen, then checks with direct repository logins which
 * password the server accepts. Confirm stays disabled until both the old and the new field are
 * filled. A correct old password with a valid new one finishes the screen; after that the old
 * password gets WRONG_ACCOUNT and the new one gets 200. A wrong old password is refused by the
 * server with a toast. A digits-only new password is refused by the app with its rule toast, and
 * the account keeps its password.
 */
package com.dravibex.driver.module.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.databinding.ChangePwdBinding;

import org.junit.Test;

import backend.BackendServer;

/** Change the password: the old one stops working, the new one logs in; refusals change nothing. */
public class ChangePwdActivityTest extends Screens {

    private static int login(String phone, String password) {
        // Returns only the code of a direct repository login, so the test can see which password
        // the server takes.
        return await(RepositoryProvider.getDataRepository().login(phone, password, "imei", "model", "gt", "jg", 116.64, 23.66, 1, null)).getCode();
    }

    @Test
    public void theNewPasswordReplacesTheOld() {
        loginAs("13800000003", "111111");
        ChangePwdActivity screen = start(ChangePwdActivity.class, null);
        ChangePwdBinding b = binding(screen);
        assertFalse(b.confirmButton.isEnabled());
        b.oldPwdEdit.setText("111111");
        assertFalse("confirm waits for both fields", b.confirmButton.isEnabled());
        b.newPwdEdit.setText("abc12345");
        assertTrue(b.confirmButton.isEnabled());
        b.confirmButton.performClick();
        idleUntil(screen::isFinishing);
        assertEquals("修改密码成功", toast());
        assertEquals(BackendServer.WRONG_ACCOUNT, login("13800000003", "111111"));
        assertEquals(200, login("13800000003", "abc12345"));
    }

    @Test
    public void aWrongOldPasswordOrAWeakNewOneIsRefused() {
        loginAs(PHONE, PASSWORD);
        ChangePwdActivity screen = start(ChangePwdActivity.class, null);
        ChangePwdBinding b = binding(screen);
        b.oldPwdEdit.setText("999999");
        b.newPwdEdit.setText("abc12345");
        b.confirmButton.performClick();
        // The server's refusal comes back asynchronously, so the test waits for its toast.
        idleUntil(() -> "原密码错误".equals(toast()));

        // digits only: the app's rule stops it before the server
        b.oldPwdEdit.setText(PASSWORD);
        b.newPwdEdit.setText("24681357");
        b.confirmButton.performClick();
        assertEquals("密码必须为6-20位字母和数字组合", toast());
        settle();
        // After settling, the screen must still be open.
        assertFalse(screen.isFinishing());
        assertEquals(200, login(PHONE, PASSWORD));
        // The refused password was never stored: the old one still works and the new one is
        // rejected.
        assertEquals(BackendServer.WRONG_ACCOUNT, login(PHONE, "24681357"));
    }
}
