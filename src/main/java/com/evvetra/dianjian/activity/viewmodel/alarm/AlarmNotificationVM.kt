/*
 * Loads pages of alarm records, filtered by type and search text, into notificationPage. getList
 * hands the work to MyExecutorService and then builds a MyApiImpl callback. That callback's http()
 * reads type and _searchText when it builds the request, not when getList is called. Setting
 * searchText stores the text and reloads page 1, but setting type alone does not reload.
 */
package com.evvetra.dianjian.activity.viewmodel.alarm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel
import com.evvetra.dianjian.http.dj.MyExecutorService
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.jj.JJPage
import com.evvetra.dianjian.http.jj.alarm.JJAlarmRecord
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import retrofit2.Call

class AlarmNotificationVM : BaseViewModel() {
    /**
     * Each successful page replaces the whole value; pages are not merged here.
     */
    private val notificationMutablePage = MutableLiveData<JJPage<JJAlarmRecord>>()
    val notificationPage: LiveData<JJPage<JJAlarmRecord>> = notificationMutablePage
    var type = AlarmNotificationType.All
    /**
     * Writing this field directly skips the reload that the searchText setter does.
     */
    var _searchText = ""
    var searchText: String
        get() = _searchText
        set(value) {
            _searchText = value
            getList(1)
        }


    fun getList(
        pageNo: Int
    ) {
        MyExecutorService.INSTANCE.execute {
            MyApiImpl(object : MyApiImpl.Callback<JJPage<JJAlarmRecord>> {
                override fun http(): Call<JJBase<JJPage<JJAlarmRecord>>> {
                    // Example: with type Pending, an empty search and pageNo 2, this requests
                    // UnHandled's value, "", page 2 and size 20; with All, the status sent is
                    // null.
                    return MyApi.INSTANCE.api.getAlarmPageList(
                        type.toAlarmStatus(), _searchText, pageNo, 20
                    )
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

                override fun onSuccess(t: JJPage<JJAlarmRecord>) {
                    notificationMutablePage.postValue(t)
                }
            })
        }
    }
}
