// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.exception.OCRError): not served. An error code of the OCR API
// (216200 no image, 282000 recognition failed, 110 no access token, ...) with its message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super("[" + errorCode + "] " + message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
