/*
 * Turns a raw OCR JSON reply into a GeneralResult, or into an OCRError when the reply reports an
 * error or cannot be parsed.
 */
package com.dravibex.driver.module.register.ocr;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析证件识别返回的 JSON：jsonRes 取 words_result(字段名 -> {"words": 值})，wordsResultNumber 取 words_result_num
 */
public class OcrResultParser {

    public GeneralResult parse(String json) throws OCRError {
        try {
            JSONObject o = new JSONObject(json);
            // An error_code key wins over any words, whatever else the reply holds.
            if (o.has("error_code")) {
                throw new OCRError(o.optInt("error_code"), o.optString("error_msg"));
            }
            JSONObject words = o.optJSONObject("words_result");
            GeneralResult result = new GeneralResult();
            result.setWordsResultNumber(o.optInt("words_result_num"));
            // A missing words_result gives an empty jsonRes; a missing words_result_num gives 0.
            result.setJsonRes(words == null ? "" : words.toString());
            return result;
        } catch (JSONException e) {
            throw new OCRError(282000, "识别结果无法解析: " + e.getMessage());
        }
    }
}
