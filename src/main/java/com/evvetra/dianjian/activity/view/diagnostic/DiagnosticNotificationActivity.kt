/*
 * Shows diagnostic alarm messages in an activity of its own, as a paged list with pull-to-refresh,
 * load-more and search. SwipeViewImpl's callbacks request pages from the view model by pageNum.
 * The notificationPage observer replaces the list for page 1 and appends later pages, and isEnd
 * stops load-more once a page is null or empty. Refresh and search reset pageNum to 1 and isEnd to
 * false together, and the first refresh is started at the end of onCreate.
 */
package com.evvetra.dianjian.activity.view.diagnostic

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.evvetra.dianjian.JJBaseActivity
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl
import com.evvetra.dianjian.activity.viewmodel.diagnostic.DiagnosticNotificationVM
import com.evvetra.dianjian.databinding.FragmentDiagnosticNotificationLayBinding
import com.evvetra.dianjian.databinding.ItemDiagnosticNotificationBinding
import com.evvetra.dianjian.http.jj.alarm.JJAlarmDiagnosisMessage
import com.ixmero.wskbase.AppManager
import com.ixmero.wskbase.list.RecyclerViewHolder

class DiagnosticNotificationActivity : JJBaseActivity() {
    companion object{
        const val TAG = "DiagnosticNotificationActivity"
    }

    lateinit var vm: DiagnosticNotificationVM
    lateinit var inputMethodManager: InputMethodManager

    lateinit var binding: FragmentDiagnosticNotificationLayBinding

    /**
     * Reset only by refresh and search. While it is true, onLoading issues no request.
     */
    var isEnd = false
    var pageNum = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDiagnosticNotificationLayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        inputMethodManager =
            getSystemService(InputMethodManager::class.java) as InputMethodManager

        // Kept as a local because the callbacks, the observer and the search click all capture it.
        val swipeViewImpl = SwipeViewImpl(
            this@DiagnosticNotificationActivity, binding.swipeL, true, 1,
            R.layout.item_diagnostic_notification,
            object : SwipeViewImpl.Callback<JJAlarmDiagnosisMessage> {
                @SuppressLint("SetTextI18n")
                override fun updateUI(
                    holder: RecyclerViewHolder,
                    position: Int,
                    t: JJAlarmDiagnosisMessage
                ) {

                    val binding = ItemDiagnosticNotificationBinding.bind(holder.itemView)

                    // Each fault type's string, joined with single spaces, so two types give "A
                    // B". The same text fills both faultTypeTitle and faultType.
                    val faultType = t.faultTypeList.map {
                        getString(it.toStringKey())
                    }.joinToString(" ")

                    binding.faultTypeTitle.text = faultType

                    binding.area.text = t.areaName

                    // The text is set only when an alarm type is present.
                    t.alarmType?.let {
                        binding.alarmType.text = getString(it.toStringKey())
                    }

                    // The alarm level's colour is applied to the alarmType text, not to a field of
                    // its own.
                    t.alarmLevel?.let {
                        val color = baseContext.getColor(it.colorResourceId)
                        binding.alarmType.setTextColor(color)
                    }

                    binding.equipment.text = t.equipmentName

                    binding.faultType.text = faultType

                    binding.createTime.text = t.createTime ?: ""

                    binding.footer.setOnClickListener {
                        // The message id is stored under this key before the detail activity
                        // opens.
                        AppManager.putValue("diagnostic_notification_id", t.id)
                        nextActivity(DiagnosticNotificationDetailActivity::class.java)
                    }

                    inputMethodManager.hideSoftInputFromWindow(
                        this@DiagnosticNotificationActivity.binding.searchET.windowToken,
                        0
                    )

                }

                override fun onRefresh() {
                    pageNum = 1
                    isEnd = false
                    vm.getList(pageNum)
                }

                override fun onLoading(): Boolean {
                    if(!isEnd) {
                        // Pre-increment: pageNum already holds the requested page when the
                        // response arrives, so the observer appends it.
                        vm.getList(++pageNum)
                        return true
                    }
                    return false
                }

            }
        )

        vm = getViewMode(DiagnosticNotificationVM::class.java, swipeViewImpl)

        vm.notificationPage.observe(this) {
            // A null page, null records or an empty page marks the end of data and stops further
            // load-more requests.
            if (it == null || it.records == null) {
                isEnd = true
                return@observe
            }
            // An empty page still reaches refreshData or refreshDataAdd below, so an empty first
            // page empties the list.
            if (it.records.isNullOrEmpty()) {
                isEnd = true
            }

            if (pageNum == 1) {
                swipeViewImpl.refreshData(it.records)
            } else {
                swipeViewImpl.refreshDataAdd(it.records)
            }
        }

        swipeViewImpl.toRefresh()

        binding.backIV.setOnClickListener {
            finish()
        }

        // Resets paging and clears the list, then hands the search text to the view model. No
        // request is made here.
        binding.searchIV.setOnClickListener {
            pageNum = 1
            isEnd = false
            swipeViewImpl.dataClear()
            vm.searchText = binding.searchET.text.toString()
        }

    }
}
