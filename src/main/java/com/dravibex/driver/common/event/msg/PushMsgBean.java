/*
 * Dispatch status event built from a push; the status and server message go straight to
 * DispatchStatusEvent.
 */
package com.dravibex.driver.common.event.msg;

import com.dravibex.driver.common.event.dispatch.DispatchStatusEvent;

/**
 * 推送类型 113：后台结束调度（状态 1），带服务端消息。
 */
public class PushMsgBean extends DispatchStatusEvent {
    public PushMsgBean(int status, String message) {
        super(status, message);
    }
}
