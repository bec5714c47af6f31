/*
 * Loads an equipment's sensor statistics, keeps its sensor list, and publishes either the whole
 * list or the subset that matches a search text. getEquipInfo replaces the backing list on each
 * success and reapplies the current filter, so text entered before the response still applies once
 * data arrives. search only re-filters what was last loaded. Loading shows and hides a wait dialog
 * through the base class LiveData, and failures become toasts.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.EvveTraList;
import com.evvetra.dianjian.http.jj.EvveTraStat;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RemoteEquipInfoVM extends BaseViewModel {

    public MutableLiveData<EvveTraStat> getSensorStatLD() {
        return sensorStatLD;
    }

    public MutableLiveData<List<EvveTraList>> getSensorListLD() {
        return sensorListLD;
    }

    private MutableLiveData<EvveTraStat> sensorStatLD = new MutableLiveData<>();
    private MutableLiveData<List<EvveTraList>> sensorListLD = new MutableLiveData<>();
    /**
     * Backing list, rebuilt on each successful load and read by filterSensorList.
     */
    private List<EvveTraList> sensorList = new ArrayList<>();
    private String searchText;

    public void getEquipInfo(final Long equipId) {
        new MyApiImpl<EvveTraStat>(new MyApiImpl.Callback<EvveTraStat>() {
            @Override
            public Call<JJBase<EvveTraStat>> http() {
                return MyApi.INSTANCE.api.getHomeSensorStat(equipId);
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onSuccess(EvveTraStat stat) {
                sensorStatLD.postValue(stat);
                // Cleared before refilling, so a null stat or null sensor list leaves an empty
                // list instead of the previous equipment's sensors.
                sensorList.clear();
                if (stat != null)
                    if (stat.getSensorList() != null) {
                        sensorList.addAll(stat.getSensorList());
                    }
                filterSensorList();
            }

            @Override
            public void onFail(int code, String msg) {
                // Code -9999 produces no toast; every other failure shows its code and message.
                if (code != -9999) {
                    toastLD.postValue(code + " " + msg);
                }
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });
    }

    public void search(String text) {
        this.searchText = text;
        filterSensorList();
    }

    private void filterSensorList() {
        if (StringUtils.isEmpty(searchText)) { // 显示整个列表
            // Posts the backing list itself, so a later load that clears and refills it also
            // changes what observers hold.
            sensorListLD.postValue(sensorList);
        } else { // 过滤
            List<EvveTraList> sensors = new ArrayList<>();
            // A sensor matches if its mapping name or, failing that, its sensor id contains the
            // text, case-sensitively; for example "A1" matches id "A12" but not "a12".
            for (EvveTraList sensorList : sensorList) {
                boolean bSensorName = contains(sensorList.getMappingName(), searchText);
                if (bSensorName) sensors.add(sensorList);
                else {
                    boolean bSensorId = contains(sensorList.getSensorId(), searchText);
                    if (bSensorId) sensors.add(sensorList);
                }
            }
            sensorListLD.postValue(sensors);
        }
    }

    private boolean contains(String text, String searchText) {
        // Null fields never match.
        if (text == null) return false;
        return text.contains(searchText);
    }

}
