/*
 * Walks the login screens end to end against the server. The phone screen sends a known phone to
 * the password screen and a new one to the SMS-code screen. The code screen checks the code and
 * opens the password-setting screen or the next destination, and the password-setting screen
 * registers or resets. Each step clicks a button, takes the intent the app started with
 * nextScreen() and runs it with follow(), so screens are chained by their real intents. Outcomes
 * are checked in intents, toasts, PreferenceHelper values and a later repository login.
 */
package com.dravibex.driver.module.login;

import static com.dravibex.driver.module.register.Ui.follow;
import static com.dravibex.driver.module.register.Ui.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.source.http.service.Api;
import com.dravibex.driver.databinding.InputPhoneBinding;
import com.dravibex.driver.databinding.InputPwdBinding;
import com.dravibex.driver.databinding.SetPwdBinding;
import com.dravibex.driver.databinding.VerificationCodeBinding;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.register.DriversRegisterActivity;
import com.dravibex.driver.module.register.RegisterReviewDetailsActivity;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Login job (module.login): phone -> password or SMS code -> route; a new phone registers with a code and a password. */
public class InputPhoneActivityTest extends AppTestBase {
    /**
     * NEW_PHONE is unknown to the server, so it takes the registration path; REVIEWED belongs to a
     * driver whose login leads to the registration review screen.
     */
    private static final String NEW_PHONE = "13900000009", REVIEWED = "13800000002";

    /**
     * Opens the password screen directly, with the phone under PARAM_PHONE, for tests that start
     * at the password step.
     */
    private static InputPwdActivity pwdScreen(String phone) {
        Bundle extras = new Bundle();
        extras.putString("PARAM_PHONE", phone);
        return start(InputPwdActivity.class, extras);
    }

    /** The code screen: the code went out on opening; the user types what the phone received. */
    private static Intent enterCode(VerificationCodeActivity screen, String code) {
        v(screen).codeEdit.setText(code);
        v(screen).confirmButton.performClick();
        // Callers pass the code the server sent; the wrong-code case is checked separately with
        // assertNothingStarted.
        return nextScreen();
    }

    /**
     * The v overloads pick the binding type by screen class, so each call site gets typed views
     * without a cast.
     */
    private static InputPhoneBinding v(InputPhoneActivity a) {
        return views(a);
    }

    private static InputPwdBinding v(InputPwdActivity a) {
        return views(a);
    }

    private static VerificationCodeBinding v(VerificationCodeActivity a) {
        return views(a);
    }

    private static SetPwdBinding v(SetPwdActivity a) {
        return views(a);
    }

    /** The server's answer to a password login. */
    private static int login(String phone, String password) {
        // Logs in through the repository, bypassing the screens, and returns only the response
        // code; tests compare it with 200 for success or with the code of a refused login.
        return await(RepositoryProvider.getDataRepository().login(phone, password, "imei", "model", "gt", "jg", 0, 0,
                Api.LOGIN_PASSWORD, null)).getCode();
    }

    private static void assertNothingStarted() {
        // settle() runs pending work first, so any screen a click would start is already recorded;
        // null then means nothing started.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registeredPhoneLogsInWithPasswordAndGoesToMain() {
        InputPhoneActivity phoneScreen = start(InputPhoneActivity.class, null);
        v(phoneScreen).phoneEdit.setText(PHONE);
        v(phoneScreen).nextButton.performClick();
        // follow() asserts that the intent targets the password screen, so a known phone must not
        // be sent to the code screen.
        InputPwdActivity pwdScreen = follow(nextScreen(), InputPwdActivity.class);
        assertEquals(PHONE, v(pwdScreen).phoneText.getText().toString());

        v(pwdScreen).pwdEdit.setText(PASSWORD);
        v(pwdScreen).loginButton.performClick();
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Together these flags make the main screen replace the whole task, so back cannot return
        // to the login screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals(PHONE, PreferenceHelper.getInstance().getString("phone"));
        // 10001 is the driver id the server holds for PHONE; it is stored only after a successful
        // login.
        assertEquals("10001", PreferenceHelper.getInstance().getString("driverId"));
    }

    @Test
    public void wrongPasswordOrBadPhoneStaysWithTheMessage() {
        InputPwdActivity pwdScreen = pwdScreen(PHONE);
        v(pwdScreen).pwdEdit.setText("999999");
        v(pwdScreen).loginButton.performClick();
        assertNothingStarted();
        assertEquals("账号或密码错误", toast());
        // A refused login stores nothing: the phone preference stays empty.
        assertTrue(TextUtils.isEmpty(PreferenceHelper.getInstance().getString("phone")));

        InputPhoneActivity phoneScreen = start(InputPhoneActivity.class, null);
        // An 11-digit number that the phone screen still refuses, with a toast and no new screen.
        v(phoneScreen).phoneEdit.setText("12345678901");
        v(phoneScreen).nextButton.performClick();
        assertNothingStarted();
        assertEquals("请输入正确的手机号", toast());
    }

    @Test
    public void newPhoneRegistersWithTheSmsCodeAndGoesToRegistration() {
        InputPhoneActivity phoneScreen = start(InputPhoneActivity.class, null);
        v(phoneScreen).phoneEdit.setText(NEW_PHONE);
        v(phoneScreen).nextButton.performClick();
        Intent toCode = nextScreen();
        // The default of 0 is returned when the extra is missing, so this also fails if no SMS
        // type was passed.
        assertEquals(Api.smsType_register, toCode.getIntExtra("PARAM_SMS_TYPE", 0));
        VerificationCodeActivity codeScreen = follow(toCode, VerificationCodeActivity.class);
        // Reads the code the server sent to this phone, as the user would from the message.
        String code = server.smsOutbox(NEW_PHONE);

        // Picks a code that differs from the sent one: 1111 when the sent code is 0000, otherwise
        // 0000.
        v(codeScreen).codeEdit.setText(code.equals("0000") ? "1111" : "0000");
        v(codeScreen).confirmButton.performClick();
        assertNothingStarted();
        assertEquals("验证码错误", toast());

        SetPwdActivity setPwd = follow(enterCode(codeScreen, code), SetPwdActivity.class);
        v(setPwd).pwdEdit.setText("abc12345");
        v(setPwd).confirmPwdEdit.setText("abc12345");
        v(setPwd).confirmButton.performClick();
        assertEquals(DriversRegisterActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The new password works in a real login, proving that the password-setting screen
        // registered the phone on the server.
        assertEquals(200, login(NEW_PHONE, "abc12345"));
        assertEquals(NEW_PHONE, PreferenceHelper.getInstance().getString("phone"));
    }

    @Test
    public void setPasswordKeepsItsRules() {
        Bundle extras = new Bundle();
        extras.putString("PARAM_PHONE", "13900000008");
        extras.putString("PARAM_SMS_CODE", "1234");
        extras.putInt("PARAM_SMS_TYPE", Api.smsType_register);
        SetPwdActivity setPwd = start(SetPwdActivity.class, extras);
        v(setPwd).pwdEdit.setText("abc12345");
        // The two entries differ only in the last character, so the mismatch message from the
        // app's strings must show.
        v(setPwd).confirmPwdEdit.setText("abc12346");
        v(setPwd).confirmButton.performClick();
        settle();
        assertEquals(setPwd.getString(com.dravibex.driver.R.string.login_pwd_not_same), toast());

        // Eight letters that match but contain no digit, so the format rule refuses them.
        v(setPwd).pwdEdit.setText("abcdefgh");
        v(setPwd).confirmPwdEdit.setText("abcdefgh");
        v(setPwd).confirmButton.performClick();
        settle();
        assertEquals("密码必须为6-20位字母和数字组合", toast());
        // Neither attempt registered the phone, so a login with the first password is refused with
        // 4002.
        assertEquals(4002, login("13900000008", "abc12345"));
    }

    @Test
    public void smsCodeLoginRoutesADriverUnderReviewToItsReview() {
        // From the password screen, the code-login link opens the code screen with the login SMS
        // type.
        v(pwdScreen(REVIEWED)).codeLoginText.performClick();
        Intent toCode = nextScreen();
        assertEquals(Api.smsType_login, toCode.getIntExtra("PARAM_SMS_TYPE", 0));
        VerificationCodeActivity codeScreen = follow(toCode, VerificationCodeActivity.class);

        Intent review = enterCode(codeScreen, server.smsOutbox(REVIEWED));
        assertEquals(RegisterReviewDetailsActivity.class.getName(), review.getComponent().getClassName());
        RegistedTypeItemBean item = review.getParcelableExtra("PARM_REGISTEDTYPE_ITEM_BEAN");
        // Type 1 and status 0 are this driver's registration entry as the server returns it,
        // passed on to the review screen.
        assertEquals(1, item.getType());
        assertEquals(0, item.getStatus());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        v(pwdScreen(REVIEWED)).forgetPwdText.performClick();
        VerificationCodeActivity codeScreen = follow(nextScreen(), VerificationCodeActivity.class);
        Intent toSetPwd = enterCode(codeScreen, server.smsOutbox(REVIEWED));
        // The forgot-password type travels on to the password-setting screen with the verified
        // code.
        assertEquals(Api.smsType_forgot_pwd, toSetPwd.getIntExtra("PARAM_SMS_TYPE", 0));
        SetPwdActivity setPwd = follow(toSetPwd, SetPwdActivity.class);
        v(setPwd).pwdEdit.setText("new123456");
        v(setPwd).confirmPwdEdit.setText("new123456");
        v(setPwd).confirmButton.performClick();

        // After the reset this driver goes to the review screen, the same route as its code login,
        // and the new password then logs in.
        assertEquals(RegisterReviewDetailsActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(200, login(REVIEWED, "new123456"));
    }
}
