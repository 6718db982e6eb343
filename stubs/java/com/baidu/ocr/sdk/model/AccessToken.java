// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.AccessToken): not served. The token OCR's stand-in hands out
// once it finds its local recogniser.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
