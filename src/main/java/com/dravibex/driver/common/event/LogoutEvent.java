/*
 * Event with one flag, fixed at construction, that tells receivers whether to log out.
 */
package com.dravibex.driver.common.event;

/**
 * 退出登录。
 */
public class LogoutEvent {
    private final boolean logout;

    public LogoutEvent(boolean logout) {
        this.logout = logout;
    }

    public boolean isLogout() {
        return logout;
    }
}
