// Stand-in for the maker's title bar library (com.zdkj.titlebar): not served; written from its callers (the second
// name under which screens hand a listener to TitleBar.setOnTitleBarListener).
package com.zdkj.titlebar;

public interface TitleBarClickListener extends TitleBarListener {
}
