// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud.SpeechError): not served. A failed synthesis.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super("TextToSpeech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
