/*
 * create returns a filter that checks the whole would-be text on each edit, first against a
 * two-decimal pattern and then against max.
 */
package com.dravibex.driver.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：最多两位小数，且不超过给定的最大值。
 */
public class MoneyInputFilter {

    public InputFilter create(final double max) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" rejects the edit and returning null accepts it.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                if (result.isEmpty()) {
                    return null;
                }
                // A leading digit is required, so ".5" is rejected while "12." is allowed; with
                // max 100, "100.01" passes here but fails the next check.
                if (!result.matches("\\d+(\\.\\d{0,2})?")) {
                    return "";
                }
                return Double.parseDouble(result) > max ? "" : null;
            }
        };
    }
}
