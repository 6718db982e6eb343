/*
 * Pairs an int code with an int value, both read through getters; the optional message is set only
 * by the three-argument constructor and has no getter.
 */
package com.dravibex.driver.common.result;

public class CodeValue {
    private int code;

    private int value;

    private String message;

    public int getCode() {
        return code;
    }

    public int getValue() {
        return value;
    }

    public CodeValue(int code, int value) {
        this.code = code;
        this.value = value;
    }

    public CodeValue(int code, int value, String message) {
        this.code = code;
        this.value = value;
        this.message = message;
    }
}
