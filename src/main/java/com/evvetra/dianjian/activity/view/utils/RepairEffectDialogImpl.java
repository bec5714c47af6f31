/*
 * Offers a two-item choice between the fault_affect and fault_affect_no strings in a reused bottom
 * selection dialog and writes the confirmed text into the TextView passed to levelShow. The chosen
 * index is kept in levelSelected. Every showing reloads the list with that index.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBottomSelectDialog;

import java.util.Arrays;
import java.util.List;

public class RepairEffectDialogImpl {
    /**
     * Stays -1 until the user confirms; afterwards it holds 0 or 1, the position in levelList.
     */
    public int levelSelected = -1;
    public List<String> levelList = Arrays.asList(StringUtils.getString(R.string.fault_affect), StringUtils.getString(R.string.fault_affect_no));
    private MyBottomSelectDialog<String> myBottomSelectDialog;
    private BaseActivity baseActivity;

    public RepairEffectDialogImpl(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * Replaces the dialog's callback on each call, so the text goes to the TextView from the
     * latest call.
     */
    public void levelShow(TextView textView) {
        getMyBottomSelectDialog()
                .setCallBack(new MyBottomSelectDialog.CallBack<String>() {
                    @Override
                    public void sure(String s, int seletctedIndex) {
                        levelSelected = seletctedIndex;
                        textView.setText(s);
                        myBottomSelectDialog.dismiss();
                    }

                    @Override
                    public void initItemView(int pos, String bean, TextView mText) {
                        mText.setText(bean);
                    }

                    @Override
                    public void initDataList() {
                        getMyBottomSelectDialog().setDatas(levelList, levelSelected);
                    }
                })
                .setTit(StringUtils.getString(R.string.hint_2))
                .show();
        // Sets the data again after show, with the same arguments initDataList uses.
        getMyBottomSelectDialog().setDatas(levelList, levelSelected);
    }


    /**
     * Lazily created once per instance and reused for every levelShow.
     */
    private MyBottomSelectDialog getMyBottomSelectDialog() {
        if (myBottomSelectDialog == null) {
            myBottomSelectDialog = new MyBottomSelectDialog(baseActivity);
        }
        return myBottomSelectDialog;
    }
}
