/*
 * Loads one diagnosis detail by id and, separately, fault analysis statistics by fault serial
 * number. Each request goes through a MyApiImpl callback whose http() builds the Retrofit call.
 * Both requests share the base class's wait dialog and toast LiveData, and each puts its result
 * into its own LiveData for observers.
 */
package com.evvetra.dianjian.activity.viewmodel.diagnostic

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.jj.alarm.JJDiagnosisDetail
import com.evvetra.dianjian.http.jj.alarm.JJFaultAnalysisStatistics
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import retrofit2.Call

class DiagnosticNotificationDetailVM : BaseViewModel() {
    /**
     * Holds the detail posted by fetchData and stays empty until a request succeeds.
     */
    val detailData = MutableLiveData<JJDiagnosisDetail>()
    val faultAnalysisStatistics = MutableLiveData<JJFaultAnalysisStatistics>()

    fun fetchData(id: Int) {
        MyApiImpl(object : MyApiImpl.Callback<JJDiagnosisDetail> {
            override fun http(): Call<JJBase<JJDiagnosisDetail>> =
                MyApi.INSTANCE.api.getAlarmDiagnosisDetail(id)

            override fun onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)))
            }

            override fun onFail(code: Int, msg: String?) {
                // Every failure except code -9999 becomes a toast of the code and message. For
                // example, code 404 with message "Not Found" shows "404 Not Found", and a null
                // message shows "404 null".
                if (code != -9999) {
                    toastLD.postValue("$code $msg")
                }
            }

            override fun onFinish() {
                // Dismisses the shared wait dialog whether the request succeeded or failed.
                waitDialogLD.postValue(waitDialogM.dismiss())
            }

            override fun onSuccess(t: JJDiagnosisDetail) {
                detailData.postValue(t)
            }

        })
    }

    fun fetchFaultAnalysisStatistics(faultSn: String) {
        MyApiImpl(object : MyApiImpl.Callback<JJFaultAnalysisStatistics> {
            override fun http(): Call<JJBase<JJFaultAnalysisStatistics>> =
                MyApi.INSTANCE.api.getFaultAnalysisStatistics(faultSn)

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

            // Unlike fetchData, this success handler accepts a nullable result and posts it
            // unchanged, so observers may receive null.
            override fun onSuccess(t: JJFaultAnalysisStatistics?) {
                faultAnalysisStatistics.postValue(t)
            }

        })
    }

}
