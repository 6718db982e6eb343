/*
 * Runs Baidu OCR on one image file and reports exactly one string to the caller. The
 * driving-licence pass runs first and its JSON is checked by isDrivingLicense. A failed check
 * starts a second, vehicle-licence pass with the same request parameters.
 */
package com.dravibex.driver.module.register.ocr;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONObject;

import java.io.File;

/**
 * 驾驶证/行驶证识别：先按驾驶证识别，读不到准驾车型时按行驶证再识别。
 * 回调给出识别返回的 JSON，识别失败时为空串。
 */
public class DrivingLicenseRecognizer {

    public interface RecognizeCallback {
        void onResult(String result);
    }

    public static void recognize(Context context, String filePath, final RecognizeCallback callback) {
        final OCR ocr = OCR.getInstance(context);
        // Built once and reused by the second pass, so both passes read the same file.
        final OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        ocr.recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                if (isDrivingLicense(result.getJsonRes())) {
                    callback.onResult(result.getJsonRes());
                } else {
                    // The vehicle-licence JSON is handed back as returned, with no field check.
                    ocr.recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
                        @Override
                        public void onResult(OcrResponseResult vehicleResult) {
                            callback.onResult(vehicleResult.getJsonRes());
                        }

                        @Override
                        public void onError(OCRError error) {
                            error.printStackTrace();
                            callback.onResult("");
                        }
                    });
                }
            }

            @Override
            public void onError(OCRError error) {
                // An error in the first pass reports the empty string at once; the vehicle-licence
                // pass is not tried.
                error.printStackTrace();
                callback.onResult("");
            }
        });
    }

    /**
     * True only when words_result holds a 准驾车型 entry whose words value is non-empty. Null or
     * malformed JSON, or a missing words_result, throws inside the try and yields false, which
     * sends the image on to the vehicle pass.
     */
    private static boolean isDrivingLicense(String json) {
        try {
            JSONObject type = new JSONObject(json).getJSONObject("words_result").optJSONObject("准驾车型");
            return type != null && !TextUtils.isEmpty(type.optString("words"));
        } catch (Exception e) {
            return false;
        }
    }
}
