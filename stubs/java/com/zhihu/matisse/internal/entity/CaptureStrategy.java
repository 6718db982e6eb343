// Stand-in for Matisse 0.5.x (com.zhihu.matisse.internal.entity.CaptureStrategy, shrunk a_2): not served; written
// from its callers.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
