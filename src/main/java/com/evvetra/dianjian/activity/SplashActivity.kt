/*
 * Entry screen that shows a random feature image and decides whether to open GuideActivity or
 * JJLoginActivity. Routing uses two FirstRunPreference flags read once in onCreate: the guide
 * opens when either the first-run flag or the show-guide flag is set. While the privacy flag is
 * set, a PrivacyPolicyDialog holds routing until the user agrees, which clears that flag, or
 * disagrees, which exits the app. Otherwise navigation is posted to mHandle after a delay, and
 * onDestroy drops any pending post.
 */
package com.evvetra.dianjian.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.view.JJLoginActivity
import com.evvetra.dianjian.databinding.ActivitySplashLayBinding
import com.evvetra.dianjian.dialog.PrivacyPolicyDialog
import com.evvetra.dianjian.preferences.FirstRunPreference
import com.ixmero.wskbase.AppManager
import com.ixmero.wskbase.BaseActivity
import kotlin.random.Random
import kotlin.random.nextInt

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashLayBinding
    /**
     * Built on the looper of the thread running the constructor, the main thread here, so posted
     * navigation runs on the UI thread.
     */
    val mHandle = Handler(Looper.myLooper()!!)
    val firstRunPreference by lazy {
        FirstRunPreference(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBarColor(Color.TRANSPARENT)
        // 全透明实现
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 深色字体
        setTopBarTextColor(false)

        binding = ActivitySplashLayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // nextInt with an inclusive range picks 1, 2 or 3, matching the drawables feature1 to
        // feature3 that GuideActivity also uses.
        val randomResult = Random.nextInt(1..3).toString()
        val drawableId = resources.getIdentifier(
            "feature$randomResult",
            "drawable",
            applicationInfo.packageName
        )
        binding.ivFeature.setImageResource(drawableId)
        // Both flags are captured before the dialog opens, so the agree callback routes by their
        // values at launch.
        val isFirstRun = firstRunPreference.firstRun
        val isShow = firstRunPreference.isShow
        if (firstRunPreference.isShowPrivacy) {
            val privacyPolicyDialog = PrivacyPolicyDialog(this)
            privacyPolicyDialog.show()
            privacyPolicyDialog.setListener(object : PrivacyPolicyDialog.PrivacyPolicyListener {
                override fun onAgree() {
                    firstRunPreference.isShowPrivacy = false
                    if (isFirstRun or isShow) {
                        startActivity(Intent(activity, GuideActivity::class.java))
                        overridePendingTransition(0, R.anim.fade_out)
                        finish()
                    } else {
                        startActivity(Intent(activity, JJLoginActivity::class.java))
                        overridePendingTransition(0, R.anim.fade_out)
                        finish()
                    }
                }

                override fun onDisagree() {
                    AppManager.exitApp()
                }

            })
        } else {
            if (isFirstRun or isShow) {
                // The guide path waits 500 ms and the login path 2000 ms, so the image stays
                // longer when the guide is skipped.
                mHandle.postDelayed({
                    val intent = Intent(this, GuideActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(0, R.anim.fade_out)
                    finish()
                }, 500)
            } else {
                mHandle.postDelayed({
                    val intent = Intent(this, JJLoginActivity::class.java)
                    startActivity(intent)
                    overridePendingTransition(0, R.anim.fade_out)
                    finish()
                }, 2000)
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending navigation so a splash destroyed early does not start another
        // activity or call finish afterwards.
        mHandle.removeCallbacksAndMessages(null)
    }
}
