package com.evvetra.dianjian.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvetra.dianjian.databinding.IptextBinding;

/**
 * IPv4 entry: four number fields (layout iptext). getIp returns the four parts; a part that is
 * empty or not a number comes back as -1, so a 0..255 range check rejects it.
 */
public class IPEditText extends LinearLayout {
    private EditText[] edits;

    public IPEditText(Context context) {
        this(context, null);
    }

    public IPEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IptextBinding binding = IptextBinding.inflate(LayoutInflater.from(context), this, true);
        edits = new EditText[]{binding.edit1, binding.edit2, binding.edit3, binding.edit4};
        // The four parts side by side, equal widths.
        binding.getRoot().setOrientation(HORIZONTAL);
        for (int i = 0; i < edits.length; i++) {
            final EditText edit = edits[i];
            edit.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            if (i < edits.length - 1) {
                final EditText next = edits[i + 1];
                // A full part (three digits) moves the cursor on to the next part.
                edit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() == 3 && edit.hasFocus()) {
                            next.requestFocus();
                            next.setSelection(next.getText().length());
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the four parts of ip; null clears the fields.
     */
    public void setText(int[] ip) {
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(ip != null && i < ip.length ? String.valueOf(ip[i]) : "");
        }
    }

    /**
     * Shows a dotted address such as "192.168.1.10"; null clears the fields.
     */
    public void setText(String ip) {
        String[] parts = ip == null ? new String[0] : ip.trim().split("\\.");
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(i < parts.length ? parts[i].trim() : "");
        }
    }

    public int[] getIp() {
        int[] ip = new int[edits.length];
        for (int i = 0; i < edits.length; i++) {
            try {
                ip[i] = Integer.parseInt(edits[i].getText().toString().trim());
            } catch (NumberFormatException e) {
                ip[i] = -1;
            }
        }
        return ip;
    }
}
