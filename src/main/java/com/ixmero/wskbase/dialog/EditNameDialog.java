/*
 * A single-line text input dialog: the right button hands the current text to
 * EditNameCallBack.right, the left button dismisses, and the optional scan icon calls top. The
 * setters return the dialog for chaining.
 */
package com.ixmero.wskbase.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.ixmero.wskbase.R;

public class EditNameDialog extends MyBaseDialog implements View.OnClickListener {

    private TextView hintTV;
    private EditText editText;
    private EditNameCallBack editNameCallBack;
    private Context context;
    private int resultID=1002;

    public EditNameDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        addView(R.layout.editname_lay);
        editText = findView(R.id.midET);
        hintTV = findView(R.id.hintTV);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.base_dialog_cancel));
        setRightButton(StringUtils.getString(R.string.base_dialog_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Same setup as the one-argument constructor, apart from the callback and the button label
     * resources.
     */
    public EditNameDialog(@NonNull Context context, EditNameCallBack editNameCallBack) {
        super(context);
        this.context = context;
        this.editNameCallBack = editNameCallBack;
        addView(R.layout.editname_lay);
        editText = findView(R.id.midET);
        hintTV = findView(R.id.hintTV);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    public EditNameDialog setEditNameCallBack(EditNameCallBack editNameCallBack) {
        this.editNameCallBack = editNameCallBack;
        return this;
    }
    /**
     * Shows the scan icon and routes its clicks to onClick, which calls the callback's top.
     */
    public EditNameDialog setZxing(int resultID) {
        zxingIV.setVisibility(View.VISIBLE);
        zxingIV.setOnClickListener(this);
        this.resultID=resultID;
        return this;
    }

    public EditNameDialog setMaxLength(int max) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        return this;
    }

    public EditNameDialog setName(CharSequence name) {
        if (name != null)
            editText.setText(name);
        // The cursor moves to the end even when name is null, then to the end of the existing
        // text.
        editText.setSelection(editText.getText().length());
        return this;
    }

    public EditNameDialog setHint(CharSequence hint) {
        hintTV.setText(hint);
        return this;
    }

    public EditNameDialog setEditHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    public EditNameDialog setTit(CharSequence titStr) {
        setDialogTitle(titStr);
        return this;
    }

    @Override
    protected void onClickLeft(int left) {
        super.onClickLeft(left);
        dismiss();
    }

    @Override
    protected void onClickRight(int right) {
        // Any text, empty included, is passed on and the dialog stays open; the callback must
        // dismiss it.
        super.onClickRight(right);
        String name = editText.getText().toString();
        if (editNameCallBack != null)
            editNameCallBack.right(name);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.zxingIV) {
            // Without a callback, a scan tap does nothing beyond the base handling.
            if (editNameCallBack != null)
                editNameCallBack.top();
        }
    }

    public interface EditNameCallBack {
        void right(String name);
        void top();
    }
}
