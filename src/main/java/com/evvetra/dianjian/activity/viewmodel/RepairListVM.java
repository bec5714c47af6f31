/*
 * Exposes a LiveData of TroubleBriefM entries through getRepairListLD for observers of the repair
 * list.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.evvetra.dianjian.activity.model.TroubleBriefM;

import java.util.List;

public class RepairListVM extends BaseViewModel {
    private MutableLiveData<List<TroubleBriefM>> repairListLD = new MutableLiveData<>(); // 缺陷列表
    public MutableLiveData<List<TroubleBriefM>> getRepairListLD() { return repairListLD;}

    public void initRepairList() {
    }
}
