/*
 * Runs the login, user-info and app-logo requests and passes their results to the UI through
 * LiveData. Each request is a MyApiImpl callback. Where implemented, onStart posts a wait dialog
 * and onFinish dismisses it. Every onFail posts a "code message" toast. Successful results are
 * also stored in AppManager or MineApplication for the rest of the app. getUserInfo's onFinish
 * calls getAppLogo, so the logo request follows the user-info request whether it succeeded or
 * failed.
 */
package com.evvetra.dianjian.activity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.StringUtils
import com.evvetra.dianjian.MineApplication
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.model.WaitDialogM
import com.evvetra.dianjian.http.jj.JJBase
import com.evvetra.dianjian.http.jj.JJLogo
import com.evvetra.dianjian.http.jj.JJTokenInfo
import com.evvetra.dianjian.http.jj.JJUserInfo
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.http.rx2.MyApiImpl
import com.evvetra.dianjian.model.User
import com.ixmero.wskbase.AppManager
import retrofit2.Call

class LoginInfoVM: ViewModel() {

    private val _tokenInfoLD = MutableLiveData<JJTokenInfo?>()
    private val _userInfoLD = MutableLiveData<JJUserInfo?>()


    private val _waitDialogLD = MutableLiveData<WaitDialogM?>()
    /**
     * Failure texts are built as "$code $msg". A code of 401 with a null message gives "401 null".
     */
    private val _toastLD = MutableLiveData<String>()

    val tokenInfoLD: LiveData<JJTokenInfo?> = _tokenInfoLD
    val userInfoLD: LiveData<JJUserInfo?> = _userInfoLD
    val waitDialogLD: LiveData<WaitDialogM?> = _waitDialogLD
    val toastLD: LiveData<String> = _toastLD

    fun login(username: String, password: String) {
        MyApiImpl<JJTokenInfo>(object : MyApiImpl.Callback<JJTokenInfo>{
            override fun http(): Call<JJBase<JJTokenInfo>> {
                // The credentials are sent as a map with the keys userName and password.
                return MyApi.INSTANCE.api.login(
                    mapOf(
                        "userName" to username,
                        "password" to password,
                    )
                )
            }

            override fun onFail(code: Int, msg: String?) {
                _toastLD.postValue("$code $msg")
            }

            override fun onSuccess(t: JJTokenInfo) {
                // The user name comes from the argument, not the response. These values are saved
                // before tokenInfoLD is posted, so observers of it can read them.
                AppManager.setUserName(username);
                AppManager.setUserId(t.id);
                AppManager.setToken(t.token);
                // Kept on disk for guest mode and the old upload, which read "mainUser".
                AppManager.addDiskValue("mainUser", User().apply { id = t.id; userName = username; token = t.token })
                _tokenInfoLD.postValue(t)
            }

            override fun onFinish() {
                _waitDialogLD.postValue(WaitDialogM().dismiss())
            }

            override fun onStart() {
                _waitDialogLD.postValue(WaitDialogM().show(StringUtils.getString(R.string.loading_tip)))
            }
        })
    }

    fun getUserInfo() {
        MyApiImpl<JJUserInfo>(object : MyApiImpl.Callback<JJUserInfo>{
            override fun http(): Call<JJBase<JJUserInfo>> {
                return MyApi.INSTANCE.api.userInfo
            }

            override fun onFail(code: Int, msg: String?) {
                _toastLD.postValue("$code $msg")
            }

            override fun onSuccess(t: JJUserInfo) {
                // The user info is cached, the nickname is saved and the permissions are loaded
                // into viewShowM before userInfoLD is posted.
                AppManager.addValue("userInfo", t);
                AppManager.setNickName(t.user.nickName);
                MineApplication.viewShowM.init(t.permissions)
                _userInfoLD.postValue(t)
            }

            override fun onFinish() {
                _waitDialogLD.postValue(WaitDialogM().dismiss())
                // This call sits in onFinish, so it runs after success and after failure alike.
                getAppLogo()
            }

            override fun onStart() {
                _waitDialogLD.postValue(WaitDialogM().show(StringUtils.getString(R.string.loading_tip)))
            }
        })
    }

    fun getAppLogo()
    {
        MyApiImpl<JJLogo>(object : MyApiImpl.Callback<JJLogo>{
            override fun http(): Call<JJBase<JJLogo>> {
                val language = AppManager.getDiskValueForLanguage("language")
                // Only the exact stored value "false" selects "en". Any other value, including a
                // missing one, selects "cn".
                return MyApi.INSTANCE.api.getAppLogo(if ("false" != language) "cn" else "en")
            }

            override fun onFail(code: Int, msg: String?) {
                _toastLD.postValue("$code $msg")
            }

            override fun onSuccess(t: JJLogo) {
                // The logo is kept only on MineApplication. No LiveData is posted, so no observer
                // is notified when it arrives.
                MineApplication.jjLogo = t;
            }

            // These callbacks are empty, so the logo request shows no wait dialog.
            override fun onFinish() {
            }

            override fun onStart() {
            }
        })
    }

}
