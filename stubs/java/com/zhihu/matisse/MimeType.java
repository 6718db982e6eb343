// Stand-in for Matisse 0.5.x (com.zhihu.matisse.MimeType, shrunk b_2): not served; written from its callers.
package com.zhihu.matisse;

public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
