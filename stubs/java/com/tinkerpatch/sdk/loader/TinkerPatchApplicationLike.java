// Stand-in for the TinkerPatch SDK 1.2.x (com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike): not served. The
// app's Application is not a Tinker application, so there is no ApplicationLike to hand back.
package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.entry.ApplicationLike;

public class TinkerPatchApplicationLike {
    public static ApplicationLike getTinkerPatchApplicationLike() {
        return null;
    }
}
