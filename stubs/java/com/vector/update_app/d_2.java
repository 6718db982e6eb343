// Stand-in for update-app 3.5.x UpdateCallback (shrunk com.vector.update_app.d_2): not served; written from its callers.
package com.vector.update_app;

public abstract class d_2 {
    /** 解析服务器返回的json */
    protected abstract b_2 a(String json);

    /** 有新版本 */
    protected void a(b_2 updateApp, c_2 updateAppManager) {
    }

    /** 网络请求之前 */
    public void a() {
    }

    /** 网络请求之后 */
    public void b() {
    }

    /** 没有新版本或请求失败 */
    public void b(String error) {
    }
}
