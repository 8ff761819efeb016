package com.velnerel.xhero.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the text of an input field in capitals (VIN and part numbers); the text the field holds,
 * and that getText returns, stays as typed.
 */
public class AllCapsTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
