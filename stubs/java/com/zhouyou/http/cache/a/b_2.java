// Stand-in for RxEasyHttp's SerializableDiskConverter (com.zhouyou.http.cache.converter, shrunk to cache.a.b_2).
// The app caches nothing (CacheMode.NO_CACHE), so the converter is only kept.
package com.zhouyou.http.cache.a;

public class b_2 {
}
