/*
 * Shows a leave-confirmation dialog on the given activity, in which only the right button finishes
 * that activity.
 */
package com.evvetra.dianjian.activity.view.utils;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;

public class DialogImpl {


    public static void showLeaveActivity(BaseActivity baseActivity) {
        baseActivity.getAlarmHintDialog(StringUtils.getString(R.string.edit_dialog_leave), new AlarmSimpleCallBack() {
            @Override
            public boolean leftClick(int i) {
                return super.leftClick(i);
            }

            @Override
            public boolean rightClick(int position) {
                // Returns true after closing the activity; the left button keeps the default
                // AlarmSimpleCallBack handling.
                baseActivity.finish();
                return true;
            }

        }).show();
    }
}
