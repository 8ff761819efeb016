/*
 * Formats the EditText's text into groups of 3, 4 and 4 characters split by spaces as the user
 * types. beforeTextChanged records the old length and space count, onTextChanged copies the new
 * text into digits and decides whether to format, and afterTextChanged rebuilds the text with
 * spaces, writes it back and restores the cursor. The formatting flag also stops the rewrite from
 * formatting itself again when setText re-enters the three callbacks.
 */
package com.velnerel.xhero.widget;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberTextWatcher implements TextWatcher {

    EditText editText;

    public PhoneNumberTextWatcher(@NonNull EditText editText) {
        this.editText = editText;
    }

    /**
     * State shared by the three callbacks of one edit, filled in the order before, on, after;
     * digits holds the whole current text, spaces included.
     */
    int beforeLength = 0;
    int afterLength = 0;
    boolean formatting = false;

    StringBuffer digits = new StringBuffer();

    int cursorPosition = 0;
    int previousSpaceCount = 0;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {

            beforeLength = s.length();

            if (digits.length() > 0) {
                digits.delete(0, digits.length());
            }

            previousSpaceCount = 0;

            for (int i = 0; i < s.length(); i++) {
                char tempChar = s.charAt(i);

                if (tempChar == ' ') {
                    previousSpaceCount++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            afterLength = s.length();

            digits.append(s.toString());

            // When afterTextChanged's own setText re-enters here, formatting is still true, so it
            // flips to false and the nested afterTextChanged does nothing.
            if (afterLength != beforeLength && afterLength > 2 && !formatting) {
                formatting = true;
            } else {
                formatting = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {

            if (formatting) {

                cursorPosition = editText.getSelectionEnd();

                {
                    int i = 0;
                    while (i < digits.length()) {
                        if (digits.charAt(i) == ' ') {
                            digits.deleteCharAt(i);
                        } else {
                            i++;
                        }
                    }
                }

                int currentSpaceCount = 0;

                for (int i = 0; i < digits.length(); i++) {
                    // Each insert shifts the buffer, so indexes 3 and 8 fall after the third and
                    // seventh digit: "13812345678" becomes "138 1234 5678", 13 characters.
                    if ((i == 3 || i == 8)) {
                        digits.insert(i, ' ');
                        // Counts only spaces at or before the cursor, so the cursor moves right
                        // past spaces inserted in front of it but not past ones behind it.
                        if (cursorPosition >= i) {
                            currentSpaceCount++;
                        }
                    }
                }

                if (currentSpaceCount > previousSpaceCount) {
                    cursorPosition += (currentSpaceCount - previousSpaceCount);
                }

                char[] targetChars = new char[digits.length()];
                digits.getChars(0, digits.length(), targetChars, 0);


                // Taken before setText, because setText calls beforeTextChanged, which clears
                // digits.
                String newString = digits.toString();

                if (cursorPosition > newString.length()) {
                    cursorPosition = newString.length();
                } else if (cursorPosition < 0) {
                    cursorPosition = 0;
                }

                editText.setText(newString);

                // 13 is the length of a full 3-4-4 number with its two spaces.
                if (cursorPosition > 13) {
                    cursorPosition = 13;
                }

                Selection.setSelection(editText.getText(), cursorPosition);

                formatting = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
