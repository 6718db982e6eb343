// Stand-in for RxEasyHttp's CallClazzProxy (com.zhouyou.http.callback.CallClazzProxy, shrunk to c.c_2): not served.
// Carries the type the response envelope is parsed into.
package com.zhouyou.http.c;

import java.lang.reflect.Type;

public abstract class c_2<T> {
    private final Type type;

    public c_2(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
