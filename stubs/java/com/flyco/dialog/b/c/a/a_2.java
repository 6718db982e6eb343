// Stand-in for FlycoDialog 1.3.x widget.popup.base.BasePopup (shrunk com.flyco.dialog.b.c.a.a_2): not served;
// written from its one caller (DriverPayPopup), which makes it without a context, overrides only
// setUiBeforShow (b()) and is never created or shown anywhere.
package com.flyco.dialog.b.c.a;

public abstract class a_2<T extends a_2<T>> {
    /** setUiBeforShow */
    public abstract void b();
}
