/*
 * Holds a fixed list of seven label and value rows for a handled-trouble screen and publishes it
 * through LiveData when getSimpleInfoList is called; it reads no data source.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evvetra.dianjian.activity.model.SimpleInfoM;

import java.util.ArrayList;
import java.util.List;

public class TroubleHandledInfoVM extends BaseViewModel {
    private MutableLiveData<List<SimpleInfoM>> handledInfoListLD  = new MutableLiveData<List<SimpleInfoM>>();

    public MutableLiveData<List<SimpleInfoM>> getHandledInfoListLD() {
        return handledInfoListLD;
    }

    /**
     * Builds the rows in display order, each with the same third argument. It sets them with
     * setValue, so it must be called on the main thread.
     */
    public void getSimpleInfoList(){
        List<SimpleInfoM> rows = new ArrayList<>();
        rows.add(new SimpleInfoM("维修时间:", "987414830-192", 0xFF101010));
        rows.add(new SimpleInfoM("维修编号:","111", 0xFF101010));
        rows.add(new SimpleInfoM("工作区域:","northwind", 0xFF101010));
        rows.add(new SimpleInfoM("设备名称:","2022-11-04  13:40:41", 0xFF101010));
        rows.add(new SimpleInfoM("维修级别:","2022-11-04  15:40:41", 0xFF101010));
        rows.add(new SimpleInfoM("维修状态:","ISO10816-3", 0xFF101010));
        rows.add(new SimpleInfoM("上报人员:","大型机组", 0xFF101010));
        handledInfoListLD.setValue(rows);
    }

}
