/*
 * Normalizes what the user types into one EditText as a signed decimal with at most two digits
 * after the point. Each rule that fires rewrites the field with setText and moves the cursor, and
 * later rules test the possibly shortened text.
 */
package com.ixmero.wskbase.others;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MyTextWatcher implements TextWatcher {
    private EditText editText;

    public MyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // A point typed right after a lone minus sign is removed, leaving "-" with the cursor
        // after it.
        if (charSequence.toString().equals("-.")) {
            editText.setText("-");
            editText.setSelection(1);
        }
        if (charSequence.toString().contains(".")) {
            // The number of digits after the first point is length - 1 - index. For "3.1415" that
            // is 6 - 1 - 1 = 4, so the text is cut at index + 3 to "3.14".
            if ((charSequence.length() - 1 - charSequence.toString().indexOf(".")) > 2) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                editText.setText(charSequence);
                editText.setSelection(charSequence.length());
            }
        }
        // A text that is only "." after trimming gets a "0" in front, becoming "0.", and the
        // cursor is put after the point.
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            editText.setText(charSequence);
            editText.setSelection(2);
        }
        // A leading zero not followed by "." is dropped, so "05" becomes "5".
        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1&& !charSequence.toString().substring(1, 2).equals(".")) {
            editText.setText(charSequence.subSequence(1, charSequence.length()));
            editText.setSelection(editText.length());
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }
}
