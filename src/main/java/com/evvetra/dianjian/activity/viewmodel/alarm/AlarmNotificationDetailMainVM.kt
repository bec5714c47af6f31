/*
 * Asks the server to mark alarm messages as read and keeps no result. flushUnreadMessages wraps
 * the request in a MyApiImpl callback: http() supplies the call, onStart and onFinish show and
 * dismiss the shared wait dialog, and onFail posts a toast.
 */
package com.evvetra.dianjian.activity.viewmodel.alarm

import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import retrofit2.Call

class AlarmNotificationDetailMainVM : BaseViewModel() {
    fun flushUnreadMessages() {
        MyApiImpl(object : MyApiImpl.Callback<Any> {
            override fun http(): Call<JJBase<Any>> {
                return MyApi.INSTANCE.api.postAutoRead()
            }

            override fun onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)))
            }

            // A failure with code -9999 is dropped without a toast; any other code is shown as the
            // code followed by the message.
            override fun onFail(code: Int, msg: String?) {
                if (code != -9999) {
                    toastLD.postValue("$code $msg")
                }
            }

            override fun onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss())
            }

            override fun onSuccess(t: Any?) {
            }
        })
    }
}
