// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.GeneralResult): not served. Recognised words: their count
// and their JSON.
package com.baidu.ocr.sdk.model;

public class GeneralResult extends OcrResponseResult {
    private int wordsResultNumber;

    public void setWordsResultNumber(int wordsResultNumber) {
        this.wordsResultNumber = wordsResultNumber;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }
}
