/*
 * Dialog asking for an area name in one text field capped at 10 characters, with cancel on the
 * left and confirm on the right. Confirm rejects an empty entry and the names 未分配 and 全部 with a
 * toast; any other text goes to CallBack.right. The scan icon stays hidden unless setZxing is
 * called. After that, tapping it starts ZxingCodeActivity for a result, and the hosting activity
 * must pass its result to setActivityResult with the same request code.
 */
package com.evvetra.dianjian.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.ZxingCodeActivity;
import com.ixmero.wskbase.dialog.MyBaseDialog;

import java.text.DecimalFormat;

public class AddAreaDialog extends MyBaseDialog implements View.OnClickListener {

    private BaseActivity activity;
    private EditText codeET;
    /**
     * Request code for the scan activity, 1002 unless setZxing supplies another; setActivityResult
     * acts only when the incoming code equals it.
     */
    private int resultID = 1002;
    private CallBack callBack;
    private DecimalFormat df = new DecimalFormat("##0.####");
    private DecimalFormat df2 = new DecimalFormat("##0");
    int areaIndex = 1;
    private Switch newS;
    private TextView hintTV;

    /**
     * Without a callback the confirm button only validates; setEditNameCallBack can supply one
     * later.
     */
    public AddAreaDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        addView(R.layout.dialog_area_add_lay);
        codeET = (EditText) findView(R.id.codeET);
        // setFilters replaces the filter array, so typed input is limited to 10 characters by this
        // filter alone.
        codeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        zxingIV.setVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    public AddAreaDialog(BaseActivity activity, CallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        addView(R.layout.dialog_area_add_lay);
        codeET = (EditText) findView(R.id.codeET);
        codeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        zxingIV.setVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);

    }
    public AddAreaDialog setEditNameCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Shows the scan icon and routes its clicks to onClick; the given code is reused when matching
     * the returned result.
     */
    public AddAreaDialog setZxing(int resultID) {
        zxingIV.setVisibility(View.VISIBLE);
        zxingIV.setOnClickListener(this);
        this.resultID = resultID;
        return this;
    }

    public AddAreaDialog setTit(CharSequence title) {
        setDialogTitle(title);
        return this;
    }

    @Override
    protected void onClickLeft(int position) {
        super.onClickLeft(position);
        // Cancel closes the dialog without reporting the entered text.
        dismiss();
    }

    public AddAreaDialog setCodeETStr(String codeStr) {
        codeET.setText(codeStr);
        return this;
    }
    @Override
    protected void onClickRight(int position) {
        super.onClickRight(position);
        String coderightStr = codeET.getText().toString();
        // Comparisons are exact and untrimmed, so a name made only of spaces passes while an empty
        // one is refused.
        if(!coderightStr.equals("")&&!coderightStr.equals("未分配")&&!coderightStr.equals("全部")){
            if (callBack != null) {
                callBack.right(coderightStr);
            }
            // After a valid entry this method returns without dismissing the dialog.
            return;
        }
        activity.showToast("请输入正确的名称");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.zxingIV) {
            Intent intent = new Intent(activity, ZxingCodeActivity.class);
            activity.startActivityForResult(intent, resultID);
        }
    }

    /**
     * Has to be called from the activity's result handler; results with another request code or a
     * result code other than RESULT_OK are ignored.
     */
    public void setActivityResult(int requestCode, int resultCode, Intent data) {//扫描二维码返回的数据
        if (resultID == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                bundle.getString("result");
            }
        }
    }

    /**
     * Receives the name whenever confirm passes validation.
     */
    public interface CallBack {
        void right(String codeStr);
    }
}
