// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud.InitListener): not served. code 0 = ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
