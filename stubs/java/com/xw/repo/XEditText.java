// Stand-in for XEditText 2.x (com.xw.repo): not served; written from its callers. XML attributes are not read.
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText with a pattern of group sizes (e.g. 3,4,4) that caps the length at their sum. No separator is set by
 * the app, so the groups show unseparated and getTextEx is the text as typed.
 */
public class XEditText extends EditText {
    /** Listener methods under both names the app uses: a / b / a(Editable) = before / on / afterTextChanged. */
    public interface OnXTextChangeListener {
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
            a(s, start, count, after);
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
            b(s, start, before, count);
        }

        default void afterTextChanged(Editable s) {
            a(s);
        }

        default void a(CharSequence s, int start, int count, int after) {
        }

        default void b(CharSequence s, int start, int before, int count) {
        }

        default void a(Editable s) {
        }
    }

    private OnXTextChangeListener listener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.afterTextChanged(s);
            }
        });
    }

    public void setPattern(int[] pattern) {
        int max = 0;
        for (int group : pattern) max += group;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        this.listener = listener;
    }

    public String getTextEx() {
        return getText().toString();
    }

    public String getTextTrimmed() {
        return getTextEx().trim();
    }
}
