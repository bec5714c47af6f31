/*
 * Shows a bottom selection dialog with three trouble levels. The chosen index goes into
 * levelSelected, and the chosen name is written into the given TextView. The dialog is created on
 * first use and then reused, so the previous selection is passed back in as the current choice
 * each time.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBottomSelectDialog;

import java.util.Arrays;
import java.util.List;

public class TroubleDialogImpl {
    private BaseActivity baseActivity;
    private MyBottomSelectDialog<String> myBottomSelectDialog;
    /**
     * -1 means nothing has been chosen yet. Callers read this public index after a selection.
     */
    public int levelSelected = -1;
    /**
     * The list order fixes the meaning of the index: 0 is level 1, 1 is level 2, 2 is level 3. The
     * strings are resolved when the object is built.
     */
    public List<String> levelList = Arrays.asList(StringUtils.getString(R.string.trouble_level_1), StringUtils.getString(R.string.trouble_level_2), StringUtils.getString(R.string.trouble_level_3));

    public TroubleDialogImpl(BaseActivity ac) {
        baseActivity = ac;
    }

    /**
     * Each call replaces the dialog's callback, so the selection is written into the TextView from
     * the latest call.
     */
    public void levelShow(TextView tv) {
        getMyBottomSelectDialog().setCallBack(new MyBottomSelectDialog.CallBack<String>() {
            @Override
            public void sure(String levelSelectedName, int selected) {
                levelSelected = selected;
                tv.setText(levelSelectedName);
                // The field is not null here, because getMyBottomSelectDialog already ran earlier
                // in this method.
                myBottomSelectDialog.dismiss();
            }

            @Override
            public void initItemView(int position, String levelName, TextView tv2) {
                tv2.setText(levelName);
            }

            @Override
            public void initDataList() {
                getMyBottomSelectDialog().setDatas(levelList, levelSelected);
            }
        }).setTit(StringUtils.getString(R.string.trouble_info_level_hint)).show();
        getMyBottomSelectDialog().setDatas(levelList, levelSelected);
    }

    /**
     * Created lazily and cached, so every call gets the same dialog instance.
     */
    private MyBottomSelectDialog getMyBottomSelectDialog() {
        if (myBottomSelectDialog == null) {
            myBottomSelectDialog = new MyBottomSelectDialog<>(baseActivity);
        }
        return myBottomSelectDialog;
    }
}
