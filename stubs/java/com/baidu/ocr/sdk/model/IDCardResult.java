// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk.model.IDCardResult): not served. The fields of an ID card.
package com.baidu.ocr.sdk.model;

/**
 * Front-side fields only: the SDK's class also holds the back-side sign date, expiry date and
 * issuing authority.
 */
public class IDCardResult extends GeneralResult {
    private Word name, gender, ethnic, birthday, address, idNumber;

    public void setFields(Word name, Word gender, Word ethnic, Word birthday, Word address, Word idNumber) {
        this.name = name;
        this.gender = gender;
        this.ethnic = ethnic;
        this.birthday = birthday;
        this.address = address;
        this.idNumber = idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    @Override
    public String toString() {
        return "IDCardResult" + getJsonRes();
    }
}
