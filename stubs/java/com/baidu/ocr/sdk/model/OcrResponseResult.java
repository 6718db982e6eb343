// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.OcrResponseResult): not served. The raw JSON answer.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
