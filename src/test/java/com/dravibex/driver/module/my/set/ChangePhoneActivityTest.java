/*
 * Checks the change-phone screen end to end against the test backend. The get-code button is
 * enabled once a phone number is typed, and confirm once a code is typed too. A requested code
 * appears in the server's SMS outbox for the new number, and the button then counts down. A
 * correct code finishes the screen and moves the login to the new number. A malformed number is
 * refused by the screen before any code is requested. A wrong code leaves the account on its old
 * number.
 */
package com.dravibex.driver.module.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.databinding.ChangePhoneBinding;

import org.junit.Test;

import backend.BackendServer;

/** Change the phone: an SMS code (type 4) to the new phone, validated, then the change. */
public class ChangePhoneActivityTest extends Screens {

    private static int login(String phone, String password) {
        // Logs in directly through the repository with fixed device values and coordinates. Only
        // the result code is returned: 200 when accepted and BackendServer.WRONG_ACCOUNT when
        // refused.
        return await(RepositoryProvider.getDataRepository().login(phone, password, "imei", "model", "gt", "jg", 116.64, 23.66, 1, null)).getCode();
    }

    @Test
    public void theCodeSentToTheNewPhoneMovesTheAccountThere() {
        loginAs("13800000005", "333333");
        ChangePhoneActivity screen = start(ChangePhoneActivity.class, null);
        ChangePhoneBinding b = binding(screen);
        assertFalse(b.getCodeButton.isEnabled() || b.confirmButton.isEnabled());
        b.phoneEdit.setText("13912345678");
        assertTrue(b.getCodeButton.isEnabled());
        b.getCodeButton.performClick();
        // Waits for the code to reach the outbox, then settles so the countdown has started before
        // the button is checked.
        idleUntil(() -> server.smsOutbox("13912345678") != null);
        settle();
        assertFalse("the button waits out the countdown", b.getCodeButton.isEnabled());
        assertTrue(b.getCodeButton.getText().toString().endsWith("秒后重发"));

        // The code is read from the server's outbox, so the test never needs to know its value.
        b.codeEdit.setText(server.smsOutbox("13912345678"));
        assertTrue(b.confirmButton.isEnabled());
        b.confirmButton.performClick();
        idleUntil(screen::isFinishing);
        assertEquals("修改手机号成功", toast());
        assertEquals(200, login("13912345678", "333333"));
        // The old number no longer logs in, so the account moved rather than being copied.
        assertEquals(BackendServer.WRONG_ACCOUNT, login("13800000005", "333333"));
    }

    @Test
    public void aWrongCodeOrABadNumberChangesNothing() {
        loginAs(PHONE, PASSWORD);
        ChangePhoneActivity screen = start(ChangePhoneActivity.class, null);
        ChangePhoneBinding b = binding(screen);

        b.phoneEdit.setText("12345678901");
        b.codeEdit.setText("1234");
        b.confirmButton.performClick();
        assertEquals("请输入正确的手机号", toast());
        // The outbox stays empty for this number, which shows the refusal came before any code was
        // requested.
        assertNull("no code asked for", server.smsOutbox("12345678901"));

        b.phoneEdit.setText("13987654321");
        b.getCodeButton.performClick();
        idleUntil(() -> server.smsOutbox("13987654321") != null);
        // Picks a code that differs from the sent one: "0000" unless the sent code is "0000", in
        // which case "1111".
        String wrong = server.smsOutbox("13987654321").equals("0000") ? "1111" : "0000";
        b.codeEdit.setText(wrong);
        b.confirmButton.performClick();
        idleUntil(() -> "验证码错误".equals(toast()));
        settle();
        // The screen stays open, and both logins below show that the account did not move.
        assertFalse(screen.isFinishing());
        assertEquals(200, login(PHONE, PASSWORD));
        assertEquals(BackendServer.WRONG_ACCOUNT, login("13987654321", PASSWORD));
    }
}
