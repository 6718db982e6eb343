// Stand-in for spanbuilder (com.zrq.spanbuilder): not served; written from its callers.
package com.zrq.spanbuilder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds a SpannableString piece by piece: append a text, then style that piece (size in dp, colour, style,
 * click). text / size / color are the same as append / textSize / textColor.
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public SpanBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanBuilder text(CharSequence text) {
        return append(text);
    }

    private SpanBuilder span(Object span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder textSize(int dp) {
        return span(new AbsoluteSizeSpan(dp, true));
    }

    public SpanBuilder size(int dp) {
        return textSize(dp);
    }

    public SpanBuilder textColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public SpanBuilder color(int color) {
        return textColor(color);
    }

    public SpanBuilder textStyle(TextStyle style) {
        return span(new StyleSpan(style.typeface));
    }

    /** Makes the last piece clickable in the given TextView. */
    public SpanBuilder click(TextView textView, ClickableSpan clickableSpan) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return span(clickableSpan);
    }

    public SpannableString build() {
        return new SpannableString(builder);
    }
}
