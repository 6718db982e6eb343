package com.dravibex.driver.module.register;

import static org.junit.Assert.assertEquals;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.source.http.service.Api;

/** Registration tests each work on a driver of their own, so that one test's review leaves the others' alone. */
abstract class RegisterTestBase extends AppTestBase {
    private static int drivers;

    /** A new driver, logged in, with the registrations of these lines submitted (under review) as 王磊 in 潮州. */
    static String newDriver(int... types) {
        String phone = String.format("137%08d", ++drivers);
        DataRepository repository = RepositoryProvider.getDataRepository();
        await(repository.getSmsCode(phone, Api.smsType_register));
        assertEquals(200, await(repository.register(phone, "abc12345", server.smsOutbox(phone))).getCode());
        loginAs(phone, "abc12345");
        for (int type : types) {
            assertEquals(200, await(repository.registerService("upload/head.png", "upload/jsz.png", "upload/xsz.png",
                    "upload/sfz.png", "upload/sc.png", null, "upload/car.png", "upload/plate.png", "比亚迪", "汉", "粤U·B5678",
                    "黑色", 1500000000000L, "445121199203154321", "445100", "C001", "王磊", "C1", 1300000000000L, type,
                    "王磊")).getCode());
        }
        return phone;
    }
}
