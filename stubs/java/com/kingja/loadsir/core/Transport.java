// Stand-in for LoadSir 1.3 (com.kingja.loadsir): not served; written from its callers.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Lets the caller work on a state page's view (LoadService.setCallBack). */
public interface Transport {
    void order(Context context, View view);
}
