package com.velnerel.xhero.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Colours or resizes the part [start, end) of a text. The text may itself carry spans, so calls
 * can be nested, e.g. sizeSpan(colorSpan(text, ...), ...).
 */
public final class TextSpanUtils {

    private TextSpanUtils() {
    }

    public static CharSequence colorSpan(CharSequence text, int color, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence toColorSpan(CharSequence text, int color, int start, int end) {
        return colorSpan(text, color, start, end);
    }

    public static CharSequence colorPart(CharSequence text, int color, int start, int end) {
        return colorSpan(text, color, start, end);
    }

    /**
     * size is in pixels.
     */
    public static CharSequence sizeSpan(CharSequence text, int size, int start, int end) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static CharSequence getSizeSpan(CharSequence text, int size, int start, int end) {
        return sizeSpan(text, size, start, end);
    }
}
