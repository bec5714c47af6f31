/*
 * Login screen offering normal, guest and local modes, each recorded under the "mode" key in
 * AppManager before moving on. onCreate restores a saved server address into MyApi, fills the form
 * from UserPreference and wires LoginInfoVM's LiveData into a chain: a token result triggers
 * getUserInfo, the user result sets the push alias and runs checkUpdate, and an update code of 0
 * opens HomeActivity. Auto-login runs from the callbacks for permission index 3, whether it
 * succeeds or fails, using the saved credentials. The server dialog edits the address, saves it to
 * disk and applies it to MyApi at once.
 */
package com.evvetra.dianjian.activity.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.HomeActivity
import com.evvetra.dianjian.activity.view.utils.ServerDialogImpl
import com.evvetra.dianjian.activity.viewmodel.LoginInfoVM
import com.evvetra.dianjian.databinding.ActivityLoginLayBinding
import com.evvetra.dianjian.http.rx2.MyApi
import com.evvetra.dianjian.model.User
import com.evvetra.dianjian.preferences.UserPreference
import com.evvetra.dianjian.utils.UpdateUtils
import com.ixmero.wskbase.AppManager
import com.ixmero.wskbase.BaseActivity
import com.ixmero.wskbase.MyLog
import okhttp3.HttpUrl

class JJLoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginLayBinding
    var isAutoLogin = false
    var username: String? = null
    var password: String? = null
    var mainUser: User? = null
    /**
     * Read from the AppManager store in onCreate; a value of 1 suppresses auto-login.
     */
    var isChange:Int? = 0
    /**
     * Shared across instances and incremented on every alias call, so each JPush setAlias request
     * gets a new sequence number.
     */
    companion object{var sequence = 0}
    val userPreference by lazy {
        UserPreference(this)
    }
    val loginInfoVM by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(LoginInfoVM::class.java)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBarColor(Color.TRANSPARENT)
        // 全透明实现
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 深色字体
        setTopBarTextColor(false)

        binding = ActivityLoginLayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isChange = AppManager.getValueT("isChange",Int::class.javaObjectType)
        // Restoring the saved base URL and path before any login sends requests to the server last
        // chosen in the server dialog; missing or empty values leave MyApi's address unchanged.
        val loadBase = AppManager.getDiskValueT<String>("server_url",String::class.java)
        val loadBasePath = AppManager.getDiskValueT<String>("server_url_path",String::class.java)
        if (!loadBase.isNullOrEmpty()) MyApi.INSTANCE.changeAddress(loadBase)
        if (!loadBasePath.isNullOrEmpty()) MyApi.INSTANCE.changeUrlPath(loadBasePath)
        binding.loginBtn.setOnClickListener {
            val username = binding.username.text.toString()
            val psd = binding.psd.text.toString()
            // Credentials are saved before validation, so even rejected input is filled back into
            // the form on the next visit.
            userPreference.userNamePassword = Pair(username, psd)
            AppManager.addValue("mode", "normal")
            login(username, psd)
        }
        binding.helpTV.setOnClickListener {

        }
        //本地模式进入
        binding.localModeLin.setOnClickListener {
            AppManager.addValue("mode", "local")
            nextActivity(HomeActivity::class.java)
            finish()
        }
        binding.guestModeLin.setOnClickListener {
            // Guest login needs a mainUser read from disk; without one a toast asks for one normal
            // login first.
            if(mainUser == null){
                showToast("需要先登录认证一次才能使用！")
                return@setOnClickListener
            }
            username = "visitor01"
            password = "<GUEST_PASSWORD>"
            AppManager.addValue("mode", "guest")
            login(username, password)
        }

        binding.changeLoginTypeTV.setOnClickListener {
            serverDialogImpl.editDialog.show()
        }
        // Auto-login in the permission callbacks relies on these saved values and the auto-login
        // setting.
        isAutoLogin = userPreference.isAutoLogin
        val userNamePassword = userPreference.userNamePassword
        username = userNamePassword.first
        password = userNamePassword.second
        mainUser = AppManager.getDiskValueT("mainUser",User::class.java)
        binding.autoLoginCB.isChecked = isAutoLogin
        binding.autoLoginCB.setOnCheckedChangeListener { button, isCheck ->
            userPreference.isAutoLogin = isCheck
        }

        binding.username.setText(username)
        binding.psd.setText(password)
        // Any token emission, including null, triggers a user info fetch.
        loginInfoVM.tokenInfoLD.observe(this) {
            loginInfoVM.getUserInfo()
        }
        loginInfoVM.userInfoLD.observe(this) {
            //设置推送别名
            JPushInterface.setAlias(applicationContext, sequence++, "${it?.user?.id}test")
            checkUpdate()
        }
        loginInfoVM.waitDialogLD.observe(this) {
            if (it?.isShow == true) {
                showWaitDialog(it.hint)
            } else {
                dismissWaitDialog()
            }
        }
        loginInfoVM.toastLD.observe(this) {
            showToast(it)
        }
        // Only index 3 is acted on by the permission callbacks below; index 4 has no handling in
        // this class.
        setPermissionIndex(3)
        setPermissionIndex(4)
    }

    private fun login(username: String?, password: String?) {
        // Username is accepted at 1 to 16 characters and password at 3 to 16; for example, a
        // 17-character username or a 2-character password shows the matching tip and nothing is
        // sent.
        if (username.isNullOrEmpty() || username.length < 1 || username.length >= 17) {
            showToast(getString(R.string.username_tip))
            return
        }
        if (password.isNullOrEmpty() || password.length < 3 || password.length >= 17) {
            showToast(getString(R.string.password_tip))
            return
        }
        loginInfoVM.login(username, password)
    }

    private fun checkUpdate() {
        val activity = this
        UpdateUtils(this) { isUpdate, msg, code, url ->
            if (!TextUtils.isEmpty(isUpdate)) {
                activity.showToast(isUpdate)
            }
            // Code 0 is the only case that leaves for HomeActivity; any other code keeps the user
            // here with a toast of the code and message.
            if (code == 0) {
                activity.nextActivity(HomeActivity::class.java)
                activity.finish()
            }else{
                activity.showToast("$code $msg")
            }
        }.checkVersion()
    }

    override fun onSuccessedPermission(permissionIndex: Int) {
        super.onSuccessedPermission(permissionIndex)
        if (permissionIndex == 3) {
            MyLog.err(" login ")
            // Auto-login is skipped when isChange is 1 or when either saved credential is null or
            // empty.
            if (isAutoLogin) {
                if (isChange != null && isChange==1){
                    return
                }
                if (username != null && password != null && username!!.isNotEmpty() && password!!.isNotEmpty()) {
                    AppManager.addValue("mode", "normal")
                    login(username, password)
                }
            }
        }
    }

    override fun onFailedPermission(permissionIndex: Int) {
        super.onFailedPermission(permissionIndex)
        // A failed permission 3 follows the same auto-login rules as a successful one, so denial
        // does not block login.
        if (permissionIndex == 3) {
            if (isAutoLogin) {
                if (isChange != null && isChange==1){
                    return
                }
                if (username != null && password != null && username!!.isNotEmpty() && password!!.isNotEmpty()) {
                    AppManager.addValue("mode", "normal")
                    login(username, password)
                }
            }
        }
    }

    private val serverDialogImpl: ServerDialogImpl by lazy {
        val serverDialogImpl = ServerDialogImpl(activity)
        serverDialogImpl.setEditDialogCallback { host, port, isHttps, urlPath ->
            val builder: HttpUrl.Builder =
                HttpUrl.Builder().scheme(if (isHttps) "https" else "http").host(host)
            // The port is set only when positive; otherwise HttpUrl uses the scheme's default
            // port, 80 for http or 443 for https.
            if (port > 0) {
                builder.port(port)
            }
            val baseUrl = builder.build().toString()

            // Saved to disk so onCreate on a later launch restores the same address.
            AppManager.addDiskValue("server_url", baseUrl)
            AppManager.addDiskValue("server_url_path", urlPath)

            MyApi.INSTANCE.changeAddress(baseUrl)
            MyApi.INSTANCE.changeUrlPath(urlPath)
            serverDialogImpl.editDialog.dismiss()
            this.showToast("当前接口地址：${MyApi.INSTANCE.getNowBaseUrlShow()}")
        }
        return@lazy serverDialogImpl
    }

}
