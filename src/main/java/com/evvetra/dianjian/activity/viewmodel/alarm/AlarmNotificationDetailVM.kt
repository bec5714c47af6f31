/*
 * Loads one alarm's details and its waveform data into two LiveData fields that the screen
 * observes. refreshData and fetchWave each wrap one API call in a MyApiImpl callback, and both use
 * the same wait dialog and toast LiveData from BaseViewModel. Either call can run without the
 * other. Results arrive through postValue, so these hooks may run off the main thread.
 */
package com.evvetra.dianjian.activity.viewmodel.alarm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.jj.alarm.JJAlarmDetail
import com.evvetra.dianjian.http.jj.alarm.JJAlarmEigenData
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import retrofit2.Call

class AlarmNotificationDetailVM : BaseViewModel() {
    /**
     * Holds the latest detail from refreshData; each success replaces the earlier value.
     */
    val detailData = MutableLiveData<JJAlarmDetail>()
    /**
     * Holds the eigen data list from fetchWave, posted as received with no filtering.
     */
    val waveData = MutableLiveData<List<JJAlarmEigenData>>()
    fun fetchWave(alarmId: Int) {
        MyApiImpl(object : MyApiImpl.Callback<List<JJAlarmEigenData>> {
            override fun http(): Call<JJBase<List<JJAlarmEigenData>>> {
                return MyApi.INSTANCE.api.getAlarmQueryAlarmData(alarmId)
            }

            override fun onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)))
            }

            // As in refreshData, code -9999 is not toasted; every other failure shows the code
            // followed by the message.
            override fun onFail(code: Int, msg: String?) {
                if (code != -9999) {
                    toastLD.postValue("$code $msg")
                }
            }

            override fun onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss())
            }

            override fun onSuccess(t: List<JJAlarmEigenData>) {
                waveData.postValue(t)
            }
        })
    }

    fun refreshData(alarmId: Int) {
        MyApiImpl(object : MyApiImpl.Callback<JJAlarmDetail> {
            override fun http(): Call<JJBase<JJAlarmDetail>> {
                return MyApi.INSTANCE.api.getAlarmDetail(alarmId)
            }

            override fun onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)))
            }

            override fun onFail(code: Int, msg: String?) {
                if (code != -9999) {
                    toastLD.postValue("$code $msg")
                }
            }

            override fun onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss())
            }

            override fun onSuccess(t: JJAlarmDetail?) {
                detailData.postValue(t!!)
            }
        })
    }
}
