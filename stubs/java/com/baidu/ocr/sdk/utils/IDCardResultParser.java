// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.utils.IDCardResultParser): not served. Reads the ID card JSON that
// OCR's stand-in answers (the OCR API's format: error_code/error_msg, or words_result_num and words_result with a
// {"words": ...} per field).
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardResultParser {
    private final String idCardSide;

    public IDCardResultParser(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public IDCardResult parse(String json) throws OCRError {
        try {
            JSONObject o = new JSONObject(json);
            if (o.has("error_code")) {
                throw new OCRError(o.getInt("error_code"), o.optString("error_msg"));
            }
            JSONObject w = o.getJSONObject("words_result");
            IDCardResult r = new IDCardResult();
            r.setJsonRes(json);
            r.setWordsResultNumber(o.getInt("words_result_num"));
            if ("front".equals(idCardSide)) {
                r.setFields(word(w, "姓名"), word(w, "性别"), word(w, "民族"), word(w, "出生"), word(w, "住址"), word(w, "公民身份号码"));
            }
            return r;
        } catch (JSONException e) {
            throw new OCRError(282000, "bad answer: " + e.getMessage());
        }
    }

    private static Word word(JSONObject w, String key) {
        JSONObject f = w.optJSONObject(key);
        return f == null ? null : new Word(f.optString("words"));
    }
}
