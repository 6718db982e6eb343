// Stand-in for RxEasyHttp's CacheMode (com.zhouyou.http.cache.model.CacheMode): not served.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    NO_CACHE
}
