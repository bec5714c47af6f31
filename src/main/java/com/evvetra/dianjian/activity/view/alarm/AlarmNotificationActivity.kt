package com.evvetra.dianjian.activity.view.alarm

import android.os.Bundle
import com.evvetra.dianjian.JJBaseActivity
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationDetailMainVM
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationType
import com.evvetra.dianjian.databinding.ActivityAlarmNotificationBinding
import com.ixmero.wskbase.BaseFragment
import com.ixmero.wskbase.adapter.MyPagerAdapter

/**
 * Alarm notifications in three tabs (all, pending, finished), one AlarmNotificationFragment per
 * AlarmNotificationType. The right button marks every alarm as read.
 */
class AlarmNotificationActivity : JJBaseActivity() {
    companion object {
        const val TAG = "AlarmNotificationActivity"
    }

    lateinit var binding: ActivityAlarmNotificationBinding
    lateinit var vm: AlarmNotificationDetailMainVM

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragments take their type in the constructor, which the fragment manager cannot
        // call when it restores saved fragments, so no saved state is handed on: the tabs are
        // always built fresh below.
        super.onCreate(null)
        binding = ActivityAlarmNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backIV.setOnClickListener {
            finish()
        }

        vm = getViewMode(AlarmNotificationDetailMainVM::class.java)
        binding.rightLL.setOnClickListener {
            vm.flushUnreadMessages()
        }

        val types = arrayOf(
            AlarmNotificationType.All,
            AlarmNotificationType.Pending,
            AlarmNotificationType.Finished
        )
        val tabs = arrayOf(
            getString(R.string.spinner_item_all),
            getString(R.string.top_page_nohandle_hint),
            getString(R.string.top_page_finish_hint)
        )
        val fragments: Array<BaseFragment<*>> = types.map { AlarmNotificationFragment(it) }.toTypedArray()

        binding.viewPager.adapter = MyPagerAdapter(this, tabs, fragments)
        // All three lists stay alive whichever tab is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.currentItem = 0
    }
}
