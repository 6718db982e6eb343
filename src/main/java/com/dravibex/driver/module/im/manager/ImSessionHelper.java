package com.dravibex.driver.module.im.manager;

import com.dravibex.driver.module.im.notify.ImOrderManager;

/**
 * The IM session of the single-order flow. Reset when a carpool batch takes over, so the previous order's chat
 * login does not carry over.
 */
public class ImSessionHelper {
    private static ImSessionHelper instance;

    private ImSessionHelper() {
    }

    public static ImSessionHelper getInstance() {
        if (instance == null) {
            synchronized (ImSessionHelper.class) {
                if (instance == null)
                    instance = new ImSessionHelper();
            }
        }
        return instance;
    }

    public void reset() {
        ImOrderManager.getInstance().logout();
    }
}
