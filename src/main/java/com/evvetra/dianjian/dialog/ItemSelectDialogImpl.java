/*
 * Single-choice picker over a list of strings, shown in a bottom select dialog. The dialog is
 * created lazily on first use. setList copies the strings and the selected index into the dialog,
 * and setTitle stores a title that is only applied at show. A tapped row updates levelSelected, is
 * passed to Callback.select, and closes the dialog.
 */
package com.evvetra.dianjian.dialog;

import android.widget.TextView;

import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBottomSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectDialogImpl {
    private BaseActivity activity;
    private Callback callback;
    private MyBottomSelectDialog<String> myBottomSelectDialog;
    /**
     * -1 means no row is selected until setList or a tap changes it.
     */
    private int levelSelected = -1;
    public List<String> levelList = new ArrayList<>();
    private String title;

    public ItemSelectDialogImpl(BaseActivity activity) {
        this.activity = activity;
    }

    public ItemSelectDialogImpl setList(List<String> levelList, int levelSelected) {
        // The strings are copied into this object's own list, so later changes to the caller's
        // list do not reach the dialog.
        this.levelList.clear();
        this.levelList.addAll(levelList);
        this.levelSelected = levelSelected;
        getMyBottomSelectDialog().setDatas(this.levelList, this.levelSelected);
        return this;
    }

    public ItemSelectDialogImpl setTitle(String title){
        this.title = title;
        return this;
    }

    public void show(){
        // The title is applied at every show, so a title set afterwards only takes effect the next
        // time show is called.
        getMyBottomSelectDialog().setTit(title).show();
    }

    private MyBottomSelectDialog getMyBottomSelectDialog() {
        if (myBottomSelectDialog == null) {
            // The dialog is built once and then reused. initDataList does nothing because the rows
            // arrive through setDatas.
            myBottomSelectDialog = new MyBottomSelectDialog<String>(activity).setCallBack(new MyBottomSelectDialog.CallBack<String>() {
                @Override
                public void initDataList() {}

                @Override
                public void initItemView(int position, String tModel, TextView textView) {
                    textView.setText(tModel);
                }

                @Override
                public void sure(String tModel, int position) {
                    // The tapped index is recorded before the callback runs, and the dialog closes
                    // whether or not a callback is set.
                    levelSelected = position;
                    if (callback != null) {
                        callback.select(position, tModel);
                    }
                    myBottomSelectDialog.dismiss();
                }


            });
        }

        return myBottomSelectDialog;
    }

    public ItemSelectDialogImpl setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void select(int position, String tModel);
    }
}
