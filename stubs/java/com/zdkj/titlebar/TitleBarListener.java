// Stand-in for the maker's title bar library (com.zdkj.titlebar): not served; written from its callers.
package com.zdkj.titlebar;

import android.view.View;

public interface TitleBarListener {
    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
