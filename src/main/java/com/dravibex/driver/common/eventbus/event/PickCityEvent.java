/*
 * Subclass of the city response event that adds only its own type; the city goes straight to the
 * parent.
 */
package com.dravibex.driver.common.eventbus.event;

import com.dravibex.driver.common.event.city.PickCityResponseEvent;
import com.dravibex.driver.data.entity.CitysBean;

/**
 * 选城市页选中的城市；订阅 PickCityResponseEvent 的注册页也会收到。
 */
public class PickCityEvent extends PickCityResponseEvent {
    public PickCityEvent(CitysBean city) {
        super(city);
    }
}
