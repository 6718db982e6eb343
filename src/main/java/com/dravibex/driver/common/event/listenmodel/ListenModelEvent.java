/*
 * Hands one loaded listen-mode settings bean to the screens that receive it. The reference is
 * passed as is, so every receiver shares one object.
 */
package com.dravibex.driver.common.event.listenmodel;

import com.dravibex.driver.data.entity.ListenModelBean;

/**
 * 听单模式设置已加载，分发给各模式页。
 */
public class ListenModelEvent {
    private final ListenModelBean listenModelBean;

    public ListenModelEvent(ListenModelBean listenModelBean) {
        this.listenModelBean = listenModelBean;
    }

    public ListenModelBean getListenModelBean() {
        return listenModelBean;
    }
}
