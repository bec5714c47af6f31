/*
 * Dialog for collection settings: a name, a wave count, a wave time and a wave spacing, with each
 * spinner mapped to an int by its listener. The listeners share waveCount, waveSpace and waveTime.
 * Any spinner change recomputes an estimated duration from all three and shows it in
 * collectTimeTV. Confirm reads the name and passes it with the three values to CallBack.sure. When
 * macstr is "VB11" the wave time row is hidden and waveTime keeps its current value, 500 by
 * default.
 */
package com.evvetra.dianjian.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.ZxingCodeActivity;
import com.ixmero.wskbase.dialog.MyBaseDialog;
import com.ixmero.wskbase.utils.StringUtil;

public class CollectSettingDialog extends MyBaseDialog {
    
    private BaseActivity activity;
    private CallBack callBack;
    private AutoCompleteTextView collectNameTV;
    /**
     * Request code for the scan activity started from zxingIV; setZxing can replace it.
     */
    private int resultID = 23101;
    private Spinner waveCountS,waveTimeS,waveSpaceS;
    /**
     * Defaults match position 0 of each spinner's mapping: one wave, spacing 1 and time 500.
     */
    int waveCount = 1,waveSpace=1, waveTime=500;
    String name="";
    private TextView collectTimeTV;
    private View waveTimeV;
    private ConstraintLayout waveTimeCL;


    public CollectSettingDialog(BaseActivity activity, CallBack callBack,String macstr) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        addView(R.layout.dialog_collectsetting_lay);
        collectNameTV = (AutoCompleteTextView) findView(R.id.collectNameTV);
        waveCountS = (Spinner) findView(R.id.waveCountS);
        waveTimeS = (Spinner) findView(R.id.waveTimeS);
        waveSpaceS = (Spinner) findView(R.id.waveSpaceS);
        collectTimeTV = (TextView) findView(R.id.collectTimeTV);
        waveTimeV = findView(R.id.waveTimeV);
        waveTimeCL = (ConstraintLayout) findView(R.id.waveTimeCL); 
        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        // Only the exact string "VB11" hides the wave time row; null or any other value shows it.
        if ("VB11".equals(macstr)){
            waveTimeV.setVisibility(View.GONE);
            waveTimeCL.setVisibility(View.GONE);
        }else {
            waveTimeV.setVisibility(View.VISIBLE);
            waveTimeCL.setVisibility(View.VISIBLE);
        }
        setCanceledOutside(false);
        waveCountS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions are zero-based, so position 0 means one wave.
                waveCount = position+1;
                // The 1000L makes the per-wave term a long; the gap term is computed in int before
                // the addition. With 2 waves, spacing 1 and time 500: 12000 + 1*1*500 = 12500 ms.
                collectTimeTV.setText("约"+ StringUtil.getTime(Long.valueOf((waveCount*6)*1000L+((waveCount-1)*waveSpace*waveTime))));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        waveTimeS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 map to 500, 1000, 2000 and 3000; any other position leaves
                // waveTime unchanged.
                if(position==0){
                    waveTime = 500;
                }else if(position==1){
                    waveTime = 1000;
                }else if(position==2) {
                    waveTime = 2000;
                }else if(position==3){
                    waveTime = 3000;
                }
                // Recomputed because waveTime feeds the gap term; with one wave that term is zero,
                // so the time choice does not change the estimate.
                collectTimeTV.setText("约"+ StringUtil.getTime(Long.valueOf((waveCount*6)*1000L+((waveCount-1)*waveSpace*waveTime))));
            }



            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        waveSpaceS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 9 map to spacings 1, 2, 3, 4, 6, 8, 10, 15, 20 and 30; a higher
                // position keeps the previous value.
                if(position==0){
                  waveSpace = 1;
                }else if(position==1){
                    waveSpace = 2;
                }else if(position==2){
                    waveSpace = 3;
                }else if(position==3){
                    waveSpace = 4;
                }else if(position==4){
                    waveSpace = 6;
                }else if(position==5){
                    waveSpace = 8;
                }else if(position==6){
                    waveSpace = 10;
                }else if(position==7){
                    waveSpace = 15;
                }else if(position==8){
                    waveSpace = 20;
                }else if(position==9){
                    waveSpace = 30;
                }
                // Same estimate as above: waveCount*6000 + (waveCount-1)*waveSpace*waveTime. For 3 waves,
                // spacing 2 and time 1000, that gives 18000 + 4000 = 22000.
                collectTimeTV.setText("约"+ StringUtil.getTime(Long.valueOf((waveCount*6)*1000L+((waveCount-1)*waveSpace*waveTime))));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Delegates with a null callback; setCallBack can supply one before confirm is pressed.
     */
    public CollectSettingDialog(BaseActivity activity,String macstr) {
       this(activity,null,macstr);
    }
    public CollectSettingDialog setZxing(int resultID) {
        zxingIV.setVisibility(View.VISIBLE);
        zxingIV.setOnClickListener(this);
        this.resultID = resultID;
        return this;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Starts the scanner under resultID; the result comes back through the hosting activity.
        if (id == R.id.zxingIV) {
            Intent intent = new Intent(activity, ZxingCodeActivity.class);
            activity.startActivityForResult(intent, resultID);
        }
    }

    @Override
    protected void onClickLeft(int position) {
        super.onClickLeft(position);
        // Cancel closes the dialog without calling sure.
        dismiss();
    }

    @Override
    protected void onClickRight(int position) {
        super.onClickRight(position);
        // The name is read only on confirm, while the spinner values are whatever the listeners
        // last stored.
        name = collectNameTV.getText().toString();
        if (callBack != null) {
            callBack.sure(name, waveCount, waveSpace, waveTime);
        }
    }
    public CollectSettingDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Receives the name and the three mapped values, not the spinner positions.
     */
    public interface CallBack {
        void sure( String collectName, int waveCount,int waveSpace,int waveTime);
    }
}
