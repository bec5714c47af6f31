/*
 * Holds the wait-dialog and toast LiveData shared by subclass view models. It also holds one
 * WaitDialogM, whose show and dismiss results are posted to waitDialogLD. The fields are public,
 * so they can be used directly or through the getters.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvetra.dianjian.activity.model.WaitDialogM;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<WaitDialogM> waitDialogLD = new MutableLiveData<>();
    public MutableLiveData<String> toastLD = new MutableLiveData<String>();
    public WaitDialogM waitDialogM = new WaitDialogM();

    public MutableLiveData<WaitDialogM> getWaitDialogLD() {
        return waitDialogLD;
    }

    public MutableLiveData<String> getToastLD() {
        return toastLD;
    }
}
