/*
 * Dialog collecting a group name through one text field limited to 10 characters, with cancel and
 * confirm buttons. Confirm refuses an empty name or either reserved word 未分配 or 全部 with a toast,
 * and otherwise hands the text to CallBack.right. setZxing reveals a scan icon that launches
 * ZxingCodeActivity under a chosen request code. The activity's result reaches the dialog only
 * when it is passed on to setActivityResult.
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

public class AddGroupDialog extends MyBaseDialog implements View.OnClickListener {

    private BaseActivity activity;
    private EditText codeET;
    /**
     * Used by onClick to start the scan and by setActivityResult to match the result; defaults to
     * 1002.
     */
    private int resultID = 1002;
    private CallBack callBack;
    private DecimalFormat df = new DecimalFormat("##0.####");
    private DecimalFormat df2 = new DecimalFormat("##0");
    int areaIndex = 1;
    private Switch newS;
    private TextView hintTV;

    public AddGroupDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        addView(R.layout.dialog_group_add_lay);
        codeET = (EditText) findView(R.id.codeET);
        codeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        zxingIV.setVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Same setup as the one-argument constructor, but with the callback set from the start.
     */
    public AddGroupDialog(BaseActivity activity, CallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        addView(R.layout.dialog_group_add_lay);
        codeET = (EditText) findView(R.id.codeET);
        // setFilters replaces any existing filters, leaving only the 10-character limit on typed
        // text.
        codeET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        zxingIV.setVisibility(View.GONE);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }
    public AddGroupDialog setEditNameCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Returns this so the call can be chained after construction, like the other setters.
     */
    public AddGroupDialog setZxing(int resultID) {
        zxingIV.setVisibility(View.VISIBLE);
        zxingIV.setOnClickListener(this);
        this.resultID = resultID;
        return this;
    }

    public AddGroupDialog setTit(CharSequence title) {
        setDialogTitle(title);
        return this;
    }

    @Override
    protected void onClickLeft(int position) {
        super.onClickLeft(position);
        // Cancel closes without calling the callback.
        dismiss();
    }

    public AddGroupDialog setCodeETStr(String codeStr) {
        codeET.setText(codeStr);
        return this;
    }
    @Override
    protected void onClickRight(int position) {
        super.onClickRight(position);
        String coderightStr = codeET.getText().toString();
        // Guard clause with exact, untrimmed comparisons, so a name of spaces is accepted.
        if(coderightStr.equals("")||coderightStr.equals("未分配")||coderightStr.equals("全部")){
            activity.showToast("请输入正确的名称");
            return;
        }
        String codeStr = coderightStr;
        if (callBack != null) {
            // The dialog is not dismissed here, even after a valid name.
            callBack.right(codeStr);
        }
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
     * Ignores results whose request code differs from resultID or whose result code is not
     * RESULT_OK.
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
     * Called only with names that passed the check in onClickRight.
     */
    public interface CallBack {
        void right(String codeStr);
    }
}
