// Stand-in for the Baidu OCR UI (com.baidu.ocr.ui.camera.CameraNativeHelper): not served. Starts the native
// image-quality check of the camera screen; the stand-in camera has no such check, so there is nothing to load and
// the callback (errors only) is never called.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
