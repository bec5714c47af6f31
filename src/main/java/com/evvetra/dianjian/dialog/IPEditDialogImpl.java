/*
 * Prompts for an IPv4 address in an IPEditText inside a SureDialog. Construction builds the dialog
 * once and caches the title and IP views. Setters fill in the title and initial address before
 * show. On confirm, the four parts from getIp are range-checked. A valid address goes to
 * EditDialogCallback, whose result is returned to SureDialog; an invalid one shows a toast and
 * returns false.
 */
package com.evvetra.dianjian.dialog;

import android.view.View;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.view.IPEditText;
import com.ixmero.wskbase.BaseActivity;

public class IPEditDialogImpl {
    private BaseActivity       activity;
    private SureDialog editDialog;
    private IPEditText   editNameET;
    private EditDialogCallback editDialogCallback;
    private TextView titleTV;

    public IPEditDialogImpl(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        if (editDialog == null) {
            editDialog = new SureDialog(activity, R.layout.content_ipedit_lay, new SureDialog.Callback() {
                @Override
                public boolean sure(int which) {
                    IPEditText ipET = editDialog.findViewById(R.id.wordET);
                    // Indices 0 to 3 are read from this array, so getIp must supply at least four
                    // entries.
                    int[] toIp = ipET.getIp();
                    // Every part must lie in 0..255. For example, {192,168,1,10} passes, while
                    // {256,0,0,1} or any part of -1 fails and leads to the toast branch.
                    if(toIp[0]>=0&&toIp[0]<=255&&toIp[1]>=0&&toIp[1]<=255&&toIp[2]>=0&&toIp[2]<=255&&toIp[3]>=0&&toIp[3]<=255){
                        if (editDialogCallback != null) {
                            return editDialogCallback.editIp(toIp);
                        }
                        return false;
                    }else{
                        // The toast asks the user to enter a correct IP address; returning false
                        // reports the confirm as not accepted.
                        activity.showToast("请输入正确的IP地址");
                        return false;
                    }
                }

                @Override
                public boolean cancel(int which) {
                    // Cancel always returns true to SureDialog.
                    return true;
                }

                @Override
                public boolean initItem(View view) {
                    return false;
                }
            });
            titleTV = editDialog.findView(R.id.titleTV);
            editNameET = editDialog.findViewById(R.id.wordET);
        }
    }

    public SureDialog getEditDialog() {
        return editDialog;
    }

    public IPEditDialogImpl setTitle(String title) {
        titleTV.setText(title);
        return this;
    }

    public IPEditDialogImpl setEditText(int []ip) {
        // This overload takes the address as an int array, and the next one takes it as text; both
        // hand the value straight to IPEditText.
        editNameET.setText(ip);
        return this;
    }

    public IPEditDialogImpl setEditText(String text) {
        editNameET.setText(text);
        return this;
    }

    public IPEditDialogImpl setEditDialogCallback(EditDialogCallback editDialogCallback) {
        this.editDialogCallback = editDialogCallback;
        return this;
    }

    public IPEditDialogImpl show() {
        getEditDialog().show();
        return this;
    }

    public interface EditDialogCallback {
        boolean editIp(int [] edit);
    }
}
