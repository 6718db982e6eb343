/*
 * Returns the layout resource R.layout.uicallback3, which LoadSir inflates whenever this callback
 * state is shown.
 */
package com.dravibex.driver.common.loadsir;

import com.dravibex.driver.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyDataCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.uicallback3;
    }
}
