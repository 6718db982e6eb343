/*
 * View model for the city search result fragment; it only passes the application to its base.
 */
package com.dravibex.driver.module.pickaddress;

import android.app.Application;

import com.dravibex.driver.app.base.CYBaseViewModel;

public class PickCitySearchResultFragmentVM extends CYBaseViewModel {

    public PickCitySearchResultFragmentVM(Application application) {
        super(application);
    }
}
