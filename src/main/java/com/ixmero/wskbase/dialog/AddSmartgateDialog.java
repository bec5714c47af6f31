/*
 * Collects a device SN, an area and up to three crop names, and passes them to a CallBack when the
 * right button is pressed. The two-argument constructor also links areaET and area2ET, so typing
 * in one fills the other with a converted value. Only edits in the field that last took focus,
 * recorded in areaIndex, are copied across, which stops the two watchers from rewriting each
 * other. An optional scan icon, enabled by setZxing, starts ZxingCodeActivity for a result under
 * the chosen request code. The setters return the dialog for chaining.
 */
package com.ixmero.wskbase.dialog;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.R;
import com.ixmero.wskbase.ZxingCodeActivity;
import com.ixmero.wskbase.others.MyTextWatcher;

import java.text.DecimalFormat;

public class AddSmartgateDialog extends MyBaseDialog implements View.OnClickListener {

    private BaseActivity activity;
    private TextView hintTV;
    private EditText editText, areaET, area2ET, plant1ET, plant2ET, plant3ET;
    private CallBack callBack;
    /**
     * Request code passed to startActivityForResult when the scan icon is tapped; setZxing
     * replaces it.
     */
    private int resultID = 1002;

    @Override
    protected void onClickLeft(int i) {
        super.onClickLeft(i);
        dismiss();
    }

    /**
     * Checks run in the order SN, area, crops, and the first failure shows a toast and stops. A
     * passing form goes to callBack but the dialog stays open, so the callback decides when to
     * dismiss. Only areaET's text is sent, never area2ET's.
     */
    @Override
    protected void onClickRight(int i) {
        super.onClickRight(i);
        String sn = editText.getText().toString();
        if (sn.equals("")) {
            activity.showToast("请输入SN");
            return;
        }
        String area = areaET.getText().toString();
        if (area.equals("")) {
            activity.showToast("请输入面积");
            return;
        }
        String plant1 = plant1ET.getText().toString();
        String plant2 = plant2ET.getText().toString();
        String plant3 = plant3ET.getText().toString();
        // Passes when any one of the three crop fields has text; all three empty is rejected.
        if (plant1.equals("") && plant2.equals("") && plant3.equals("")) {
            activity.showToast("请至少输入一个作物");
            return;
        }
        if (callBack != null)
            callBack.right(sn, area, plant1, plant2, plant3);
    }

    public interface CallBack {
        void right(String sn, String area, String plant1, String plant2, String plant3);
    }

    /**
     * Binds the SN, area and crop fields and the hint. The linked area units are set up only by the
     * two-argument constructor.
     */
    public AddSmartgateDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        addView(R.layout.add_smartgate_lay);
        editText = findView(R.id.midET);
        hintTV = findView(R.id.hintTV);
        areaET = findView(R.id.areaET);
        plant1ET = findView(R.id.plant1ET);
        plant2ET = findView(R.id.plant2ET);
        plant3ET = findView(R.id.plant3ET);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.base_dialog_cancel));
        setRightButton(StringUtils.getString(R.string.base_dialog_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Also binds area2ET and wires the two-way area conversion; the button labels come from other
     * string resources than in the one-argument constructor.
     */
    public AddSmartgateDialog(BaseActivity activity, CallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        addView(R.layout.add_smartgate_lay);
        editText = findView(R.id.midET);
        hintTV = findView(R.id.hintTV);
        areaET = findView(R.id.areaET);
        area2ET = findView(R.id.area2ET);
        plant1ET = findView(R.id.plant1ET);
        plant2ET = findView(R.id.plant2ET);
        plant3ET = findView(R.id.plant3ET);
        setMiddleButtonVisibility(View.GONE);
        setLeftButton(StringUtils.getString(R.string.button_cancel));
        setRightButton(StringUtils.getString(R.string.button_sure));
        setRightLineVisibility(View.GONE);
        setCanceledOnTouchOutside(false);

        areaET.addTextChangedListener(new MyTextWatcher(areaET));
        areaET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Multiplies areaET's value by 0.0015 and formats it to at most four decimals, e.g.
            // 1000 becomes 1.5; an emptied areaET clears area2ET.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.length() < 1) {
                    // Writes happen only while areaET is the source; otherwise this change came
                    // from area2ET's watcher, and copying it back would start a loop between the
                    // two fields.
                    if (areaIndex == 1)
                        area2ET.setText("");
                    return;
                }
                double f = Float.parseFloat(s.toString()) * 0.0015;
                String ft = df.format(f);
                if (areaIndex == 1)
                    area2ET.setText(ft);
            }
        });
        // Focus sets the direction: the field the user enters becomes the source of the
        // conversion.
        areaET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    areaIndex = 1;
                }
            }
        });
        area2ET.addTextChangedListener(new MyTextWatcher(area2ET));
        area2ET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (area2ET.getText() == null || area2ET.getText().length() < 1) {
                    if (areaIndex == 2)
                        areaET.setText("");
                    return;
                }
                // The reverse conversion multiplies by 666.6667 and rounds to a whole number, e.g.
                // 1.5 gives 1000.00005, shown as 1000.
                double f = Float.parseFloat(area2ET.getText().toString()) * 666.6667;
                String ft = df2.format(f);
                if (areaIndex == 2)
                    areaET.setText(ft);
            }
        });
        area2ET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    areaIndex = 2;
                }
            }
        });
    }

    public AddSmartgateDialog setEditNameCallBack(CallBack editNameCallBack) {
        this.callBack = editNameCallBack;
        return this;
    }

    public AddSmartgateDialog setZxing(int resultID) {
        zxingIV.setVisibility(View.VISIBLE);
        zxingIV.setOnClickListener(this);
        this.resultID = resultID;
        return this;
    }

    /**
     * Field initialisers run before each constructor body, so both formats and areaIndex are ready
     * when the watchers are created.
     */
    private DecimalFormat df = new DecimalFormat("##0.####");//格式化小数
    private DecimalFormat df2 = new DecimalFormat("##0");//格式化小数

    /**
     * Starts at 1, so before any focus change, edits in areaET drive area2ET.
     */
    int areaIndex = 1;//最后获得焦点的输入框 1:areaET  2:area2ET

    public AddSmartgateDialog setMaxLength(int max) {
        // Replaces every existing filter on the SN field with this single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        return this;
    }

    public AddSmartgateDialog setName(CharSequence name) {
        if (name != null)
            editText.setText(name);
        // The cursor moves to the end even when name is null, then to the end of the text already
        // there.
        editText.setSelection(editText.getText().length());
        return this;
    }

    public AddSmartgateDialog setHint(CharSequence hint) {
        hintTV.setText(hint);
        return this;
    }

    public AddSmartgateDialog setEditHint(CharSequence hint) {
        editText.setHint(hint);
        return this;
    }

    public AddSmartgateDialog setTit(CharSequence titStr) {
        setDialogTitle(titStr);
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the scan icon is handled here; its result returns to the activity's
        // onActivityResult under resultID.
        if (v.getId() == R.id.zxingIV) {
            Intent intent = new Intent(activity, ZxingCodeActivity.class);
            activity.startActivityForResult(intent, resultID);
        }
    }
}
