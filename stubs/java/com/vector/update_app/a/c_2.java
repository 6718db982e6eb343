// Stand-in for update-app 3.5.x listener.IUpdateDialogFragmentListener (shrunk com.vector.update_app.a.c_2):
// not served; written from its callers.
package com.vector.update_app.a;

import com.vector.update_app.b_2;

public interface c_2 {
    /** 更新对话框取消 */
    void a(b_2 updateApp);
}
