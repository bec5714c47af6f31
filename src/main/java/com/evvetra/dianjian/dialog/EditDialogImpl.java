/*
 * Wraps a SureDialog holding one text field, used as a text entry prompt. The constructor builds
 * the dialog and caches its title and edit views. Chained setters then configure the title, hint,
 * initial text and input type before show. On confirm, the current text is passed to
 * EditDialogCallback and its boolean result goes back to SureDialog; cancel always returns true.
 */
package com.evvetra.dianjian.dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;

public class EditDialogImpl {
    private BaseActivity       activity;
    private SureDialog editDialog;
    private EditText   editNameET;
    private String hint;
    private EditDialogCallback editDialogCallback;
    private TextView titleTV;

    public EditDialogImpl(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // init is only called from the constructor, so each instance builds exactly one dialog.
        if (editDialog == null) {
            editDialog = new SureDialog(activity, R.layout.content_edit_lay, new SureDialog.Callback() {
                @Override
                public boolean sure(int which) {
                    // The text is read at confirm time, so the callback gets what the user typed,
                    // not necessarily the value given to setEditText.
                    EditText editET = editDialog.findViewById(R.id.wordET);
                    String name = editET.getText().toString();
                    if (editDialogCallback != null) {
                        // The callback's answer is handed back to SureDialog unchanged; with no
                        // callback the result is false.
                        return editDialogCallback.editName(name);
                    }
                    return false;
                }

                @Override
                public boolean cancel(int which) {
                    return true;
                }

                @Override
                public boolean initItem(View view) {
                    return false;
                }
            });
            // These views are looked up once and reused by every setter, which relies on init
            // having already run in the constructor.
            titleTV = editDialog.findView(R.id.titleTV);
            editNameET = editDialog.findViewById(R.id.wordET);
        }
    }

    public SureDialog getEditDialog() {
        return editDialog;
    }

    public EditDialogImpl setTitle(String title) {
        titleTV.setText(title);
        return this;
    }

    public EditDialogImpl setEditHint(String hint) {
        this.hint = hint;
        editNameET.setHint(hint);
        return this;
    }

    public EditDialogImpl setEditText(String text) {
        editNameET.setText(text);
        editNameET.setSelection(editNameET.getText().length());

        //将光标移至文字末尾
        return this;
    }

    public EditDialogImpl onlyDecimal() {
        // The number class plus the decimal flag gives a keyboard with digits and a decimal point,
        // such as 12.5. The signed flag is absent, so there is no minus sign.
        editNameET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return this;
    }

    public EditDialogImpl onlyInteger() {
        // The plain number class allows digits only, with no decimal point or sign.
        editNameET.setInputType(InputType.TYPE_CLASS_NUMBER);
        return this;
    }

    public EditDialogImpl setEditDialogCallback(EditDialogCallback editDialogCallback) {
        this.editDialogCallback = editDialogCallback;
        return this;
    }

    public EditDialogImpl show() {
        getEditDialog().show();
        return this;
    }

    public interface EditDialogCallback {
        boolean editName(String content);
    }
}
