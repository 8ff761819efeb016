/*
 * Rewrites a number as it is typed into the given EditText. It cuts digits past maxDecimalPlaces
 * after the point, puts a 0 before a lone point, and stops a leading 0 that is not followed by a
 * point. Each rewrite is applied with setText and moves the cursor to the end of the kept text.
 */
package com.velnerel.xhero.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalTextWatcher implements TextWatcher {
    private EditText editText;
    // 最大小数位数，默认2
    private int maxDecimalPlaces = 2;

    public DecimalTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().contains(".")) {
            // Counts the characters after the first point: "3.145" has 5 - 1 - 1 = 3 > 2, so it is
            // cut to "3.14".
            if (s.length() - 1 - s.toString().indexOf(".") > maxDecimalPlaces) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + maxDecimalPlaces + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //如果只输入了点，前面补0
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //如果第一个数字为0，第二个不为点，就不允许输入
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
