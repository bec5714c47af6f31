/*
 * Shows a three-page swipeable introduction and then sends the user to JJLoginActivity. onCreate
 * builds the page views in initGuidePage, hands them to GuidePageAdapter for the pager and links
 * the page indicator to it, then clears the first-run flag in FirstRunPreference. Only the last
 * page shows the "don't show again" checkbox and the next button, whose click stores whether the
 * guide should appear again before leaving.
 */
package com.evvetra.dianjian.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.evvetra.dianjian.activity.view.JJLoginActivity
import com.evvetra.dianjian.databinding.ActivityGuideItemLayBinding
import com.evvetra.dianjian.databinding.ActivityGuideLayBinding
import com.evvetra.dianjian.preferences.FirstRunPreference
import com.ixmero.wskbase.BaseActivity

class GuideActivity : BaseActivity() {
    lateinit var binding: ActivityGuideLayBinding
    val firstRunPreference by lazy {
        FirstRunPreference(this)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTopBarColor(Color.TRANSPARENT)
        // 全透明实现
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 深色字体
        setTopBarTextColor(false)

        binding = ActivityGuideLayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The first-run flag is cleared as soon as the guide opens, not when the user reaches the
        // end, so leaving early still counts as guided.
        setGuided()
    }

    private fun initView() {
        val views = initGuidePage()
        binding.guidePages.adapter = GuidePageAdapter(views)
        binding.indicator.setViewPager(binding.guidePages)
    }

    private fun initGuidePage(): List<View> {
        val pages = ArrayList<View>(10)
        for (i in 1..3) {
            // Pages use drawables named feature1, feature2 and feature3, looked up by name; a name
            // with no matching drawable yields id 0.
            val drawableId = resources.getIdentifier(
                "feature$i",
                "drawable",
                applicationInfo.packageName
            )
            val itemBinding = ActivityGuideItemLayBinding.inflate(layoutInflater)
            itemBinding.ivFeature.setImageResource(drawableId)
            if (i == 3) {
                val noShowCB = itemBinding.noShowCB
                noShowCB.visibility = View.VISIBLE
                val goNext = itemBinding.goNext
                goNext.visibility = View.VISIBLE
                goNext.setOnClickListener {
                    // isShow is the inverse of the checkbox: checked stores false, so with
                    // firstRun already cleared SplashActivity goes straight to login next time.
                    firstRunPreference.isShow = !noShowCB.isChecked
                    nextActivity(JJLoginActivity::class.java, null)
                    finish()
                }
            }
            pages.add(itemBinding.root)
        }
        return pages.toList()
    }

    private fun setGuided() {
        firstRunPreference.firstRun = false
    }

}
