/*
 * Wraps a single-sheet MySelectorDialog so a screen can show a list, load its items on demand and
 * receive the chosen item's data. Showing the dialog and the dialog's own initDataList request
 * both call Callback.getList. The caller answers with refreshData(list), or with addItem calls
 * followed by refreshData(). A confirmed choice dismisses the dialog and is passed to onSelected.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MySelectorDialog;
import com.ixmero.wskbase.dialog.bean.SelectorBean;

import java.util.ArrayList;
import java.util.List;

public class MySelectorDialogImpl<T> {

    private BaseActivity baseActivity;

    private MySelectorDialog selectorDialog;
    private List<SelectorBean> dataList = new ArrayList<>();

    private SelectorBean<T> selected = null;

    private Callback<T> callback;

    public MySelectorDialogImpl(BaseActivity baseActivity, Callback<T> callback) {
        this.baseActivity = baseActivity;
        this.callback = callback;
        // Built eagerly because show and both refreshData methods use selectorDialog directly
        // without a null check.
        getSelectorDialog();
    }

    private MySelectorDialog getSelectorDialog() {
        if (selectorDialog == null) {
            selectorDialog = new MySelectorDialog(baseActivity, 1);
            selectorDialog.setCallBack(new MySelectorDialog.CallBack<T, Object, Object>() {
                        @Override
                        public void sure(SelectorBean<T> onePosition, SelectorBean<Object> secondPosition, SelectorBean<Object> threePosition) {
                            // The chosen bean is remembered in selected before the dialog closes;
                            // the callback receives only its data.
                            selected = onePosition;
                            selectorDialog.dismiss();
                            callback.onSelected(onePosition.data);
                        }

                        @Override
                        public void initDataList(int sheet, SelectorBean dataBean) {
                            callback.getList();
                        }

                        @Override
                        public void initItemView(int sheet, SelectorBean dataBean, TextView itemView) {

                        }
                    })
                    .setTit(StringUtils.getString(R.string.dialog_title_2));
            selectorDialog.setDatas(dataList);
        }
        return selectorDialog;
    }

    public void show(){
        selectorDialog.show();

        callback.getList();
    }


    /**
     * Replaces the whole list and passes it to the dialog.
     */
    public void refreshData(List<SelectorBean<T>> list){
        dataList.clear();
        dataList.addAll(list);
        selectorDialog.setDatas(dataList);
    }

    /**
     * Only appends to dataList; call refreshData() afterwards to hand the list to the dialog
     * again.
     */
    public void addItem(SelectorBean<T> obj){
        dataList.add(obj);
    }

    public void refreshData(){
        selectorDialog.setDatas(dataList);
    }

    public interface Callback<T>{
        void getList();

        void onSelected(T name);
    }
}
