/*
 * Returns true for every button, so each click simply closes the dialog.
 */
package com.ixmero.wskbase.dialog;

public class AlarmSimpleCallBack implements AlarmDialog.AlarmCallBack {
    @Override
    public boolean leftClick(int left) {
        return true;
    }

    @Override
    public boolean middleClick(int middle) {
        return true;
    }

    @Override
    public boolean rightClick(int right) {
        return true;
    }
}
