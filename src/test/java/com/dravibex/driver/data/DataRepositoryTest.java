package com.dravibex.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.LoginBean;
import com.dravibex.driver.data.entity.RegistedTypeBean;
import com.dravibex.driver.data.source.http.service.ApiStatusCode;
import com.zhouyou.http.model.ApiResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

/** The data layer as RepositoryProvider builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoryTest {
    private static BackendServer server;
    private static String baseUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        baseUrl = server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The HTTP set-up AppApplication.onCreate makes, with the base URL pointed at the stand-in. */
    private DataRepository repository() {
        com.zhouyou.http.a_2.a(RuntimeEnvironment.getApplication());
        com.zhouyou.http.a_2.a().a(baseUrl).a(20000L).b(2000L).c(1000L).a(0).a(new InputStream[0]);
        return RepositoryProvider.getDataRepository();
    }

    static <T> T await(Observable<T> observable) throws InterruptedException {
        TestObserver<T> observer = observable.test();
        long end = System.currentTimeMillis() + 10000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            observer.await(20, TimeUnit.MILLISECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private ApiResult<LoginBean> login(DataRepository repo, String phone, String password, String smsCode) throws Exception {
        return await(repo.login(phone, password, "imei", "model", "gt", "jg", 120.15, 30.28, 1, smsCode));
    }

    @Test
    public void loginWithPasswordThenRegisteredTypes() throws Exception {
        DataRepository repo = repository();
        ApiResult<LoginBean> result = login(repo, "13800000001", "123456", null);
        assertEquals(ApiStatusCode.CODE_200, result.getCode());
        assertNotNull(result.getData());

        ApiResult<RegistedTypeBean> types = await(repo.getRegistedType());
        assertEquals(200, types.getCode());
        assertEquals(2, types.getData().getTypeList().size());
        assertEquals(1, types.getData().getTypeList().get(0).getStatus());
        assertEquals(200, await(repo.isLogin()).getCode());
    }

    @Test
    public void wrongPasswordGivesTheServersError() throws Exception {
        ApiResult<LoginBean> result = login(repository(), "13800000001", "wrong", null);
        assertEquals(BackendServer.WRONG_ACCOUNT, result.getCode());
        assertEquals("账号或密码错误", result.getMsg());
    }

    @Test
    public void smsCodeLoginTakesOnlyTheCodeSent() throws Exception {
        DataRepository repo = repository();
        assertEquals(200, await(repo.getSmsCode("13800000002", 1)).getCode());
        String code = server.smsOutbox("13800000002");
        assertEquals(BackendServer.WRONG_CODE, login(repo, "13800000002", null, "000000".equals(code) ? "111111" : "000000").getCode());
        assertEquals(200, login(repo, "13800000002", null, code).getCode());
    }

    @Test
    public void loggedOutCallsGetTheLoginCode() throws Exception {
        DataRepository repo = repository();
        await(repo.logout());
        assertEquals(ApiStatusCode.CODE_4001, await(repo.isLogin()).getCode());
        assertTrue(await(repo.getRegistedType()).getData() == null);
    }
}
