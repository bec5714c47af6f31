/*
 * Fetches pages of alarm diagnosis messages, 20 per page, filtered by the current search text.
 * Each page is exposed through a read-only LiveData. Setting searchText reloads from page 1, while
 * getList lets callers ask for any page. Each request is handed to MyExecutorService, and its
 * result is posted back with postValue.
 */
package com.evvetra.dianjian.activity.viewmodel.diagnostic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.MyExecutorService
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.jj.JJPage
import com.evvetra.dianjian.http.jj.alarm.JJAlarmDiagnosisMessage
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import retrofit2.Call

class DiagnosticNotificationVM : BaseViewModel() {
    private val notificationMutablePage = MutableLiveData<JJPage<JJAlarmDiagnosisMessage>>()
    /**
     * Read-only view, so only this view model can publish pages.
     */
    val notificationPage: LiveData<JJPage<JJAlarmDiagnosisMessage>> = notificationMutablePage

    /**
     * Assigning this directly changes the filter without reloading; the next getList call picks it
     * up.
     */
    var _searchText = ""
    var searchText: String
        get() = _searchText
        set(value) {
            _searchText = value
            // A new filter always restarts the list at page 1.
            getList(1)
        }

    fun getList(pageNo: Int) {
        // The request runs on the executor, so results are published with postValue rather than
        // setValue.
        MyExecutorService.INSTANCE.execute {
            MyApiImpl(object : MyApiImpl.Callback<JJPage<JJAlarmDiagnosisMessage>> {
                override fun http(): Call<JJBase<JJPage<JJAlarmDiagnosisMessage>>> =
                    MyApi.INSTANCE.api.getAlarmPageDiagnosisList(_searchText, pageNo, 20)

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

                override fun onSuccess(t: JJPage<JJAlarmDiagnosisMessage>?) {
                    // Each page replaces the previous value instead of being appended, and a null
                    // page is posted as is.
                    notificationMutablePage.postValue(t)
                }

            })
        }
    }
}
