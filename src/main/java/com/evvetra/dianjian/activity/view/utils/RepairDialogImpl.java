/*
 * Lets the user pick one of three upkeep level strings from a bottom selection dialog and writes
 * the chosen text into a TextView. The dialog is created once on first use and reused. Each
 * levelShow call installs a fresh callback bound to the TextView it was given, so confirming
 * always writes to the most recent one.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBottomSelectDialog;

import java.util.Arrays;
import java.util.List;

public class RepairDialogImpl {
    /**
     * Index of the last confirmed choice, -1 until sure first runs; it survives between showings
     * and is handed to setDatas each time.
     */
    public int levelSelected = -1;
    public List<String> levelList = Arrays.asList(StringUtils.getString(R.string.upkeep_level_1), StringUtils.getString(R.string.upkeep_level_2), StringUtils.getString(R.string.upkeep_level_3));
    private MyBottomSelectDialog<String> myBottomSelectDialog;
    private BaseActivity baseActivity;

    public RepairDialogImpl(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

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
                .setTit(StringUtils.getString(R.string.dialog_title_6))
                .show();
        // Items are loaded after show as well as through initDataList; both pass the current
        // levelSelected.
        getMyBottomSelectDialog().setDatas(levelList, levelSelected);
    }


    /**
     * Raw type; built with the activity on first call, then returned unchanged.
     */
    private MyBottomSelectDialog getMyBottomSelectDialog() {
        if (myBottomSelectDialog == null) {
            myBottomSelectDialog = new MyBottomSelectDialog(baseActivity);
        }
        return myBottomSelectDialog;
    }
}
