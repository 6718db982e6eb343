// Stand-in for update-app 3.5.x (com.vector.update_app.HttpManager): not served; written from its callers.
// The app's own network layer (utils.UpdateHttpManager) implements this; the manager checks versions through it.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
