/*
 * Loads the demand and measure label lists used when handling a repair, and publishes each one
 * through its own LiveData. Each init method creates an anonymous MyApiCacheImpl subclass that
 * pairs one API call with callbacks. The callbacks show the inherited wait dialog on start, toast
 * failures, post the list on success and dismiss the dialog on finish.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJRepairLabel;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;

import java.util.List;

import retrofit2.Call;

public class RepairHandleInfoVM extends BaseViewModel {

    /**
     * Filled only by initDemand's success callback; observers get the list exactly as the API
     * returned it, which may be null.
     */
    private MutableLiveData<List<JJRepairLabel>> demandListLD = new MutableLiveData<>();

    private MutableLiveData<List<JJRepairLabel>> measureListLD = new MutableLiveData<>();

    public MutableLiveData<List<JJRepairLabel>> getDemandListLD() {
        return demandListLD;
    }

    public MutableLiveData<List<JJRepairLabel>> getMeasureListLD() {
        return measureListLD;
    }

    /**
     * Uses the same callback pattern as initMeasure and differs only in the endpoint and the
     * target LiveData.
     */
    public void initDemand(){
        new MyApiCacheImpl<List<JJRepairLabel>>(){

            @Override
            public Call<JJBase<List<JJRepairLabel>>> http() {
                return MyApi.INSTANCE.api.getRepairDemandList();
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures with code -9999 are dropped without a toast; any other code is shown as
                // "code msg", for example "500 error".
                if(code != -9999){
                    toastLD.postValue(code+" "+msg);
                }
            }

            @Override
            public void onSuccess(List<JJRepairLabel> data) {
                demandListLD.postValue(data);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        };
    }

    /**
     * Posts into measureListLD, so a screen can observe demand and measure results separately even
     * when both are requested at once.
     */
    public void initMeasure(){
        new MyApiCacheImpl<List<JJRepairLabel>>(){

            @Override
            public Call<JJBase<List<JJRepairLabel>>> http() {
                return MyApi.INSTANCE.api.getRepairMeasureList();
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onFail(int code, String msg) {
                if(code != -9999){
                    toastLD.postValue(code+" "+msg);
                }
            }

            @Override
            public void onSuccess(List<JJRepairLabel> data) {
                measureListLD.postValue(data);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        };
    }
}
