/*
 * Event with the city chosen on the city picker, fixed at construction; PickCityEvent builds on
 * it.
 */
package com.dravibex.driver.common.event.city;

import com.dravibex.driver.data.entity.CitysBean;

/**
 * 选城市页的结果。
 */
public class PickCityResponseEvent {
    private final CitysBean city;

    public PickCityResponseEvent(CitysBean city) {
        this.city = city;
    }

    public CitysBean getCity() {
        return city;
    }
}
