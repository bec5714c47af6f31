/*
 * Submits an alarm handling record and signals success through result. submit passes the given
 * JJAlarmProcessVO unchanged to postAlarmProcessing inside a MyApiImpl callback. onStart and
 * onFinish show and dismiss the wait dialog, and onFail toasts any code other than -9999.
 */
package com.evvetra.dianjian.activity.viewmodel.alarm

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.BaseViewModel
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.jj.alarm.JJAlarmProcessVO
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import retrofit2.Call

class AlarmNotificationHandlerSimpleVM : BaseViewModel() {
   /**
    * This is only ever set to true, and a failed submit leaves it unchanged, so observers learn
    * only of success.
    */
   val result = MutableLiveData<Boolean>()

    fun submit(processing: JJAlarmProcessVO) {
        MyApiImpl(object : MyApiImpl.Callback<Any> {
            override fun http(): Call<JJBase<Any>> {
                return MyApi.INSTANCE.api.postAlarmProcessing(processing)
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

            override fun onSuccess(t: Any?) {
                result.postValue(true)
            }
        })
    }
}
