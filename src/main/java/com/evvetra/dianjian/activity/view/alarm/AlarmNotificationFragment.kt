/*
 * Shows one alarm type's records as a paged list with pull-to-refresh, load-more and search.
 * SwipeViewImpl's callbacks ask the view model for a page by pageNum. The view model publishes
 * each page on notificationPage, and the observer either replaces the list (page 1) or appends to
 * it. isEnd and pageNum are the shared paging state, and refresh and search reset them together. A
 * refresh is started when the view is created, on every resume, and whenever the fragment is shown
 * again after being hidden.
 */
package com.evvetra.dianjian.activity.view.alarm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.evvetra.dianjian.JJBaseFragment
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationType
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationVM
import com.evvetra.dianjian.databinding.FragmentAlarmNotificationLayBinding
import com.evvetra.dianjian.databinding.ItemAlarmNotificationBinding
import com.evvetra.dianjian.http.jj.alarm.JJAlarmRecord
import com.ixmero.wskbase.AppManager
import com.ixmero.wskbase.list.RecyclerViewHolder

class AlarmNotificationFragment(val type: AlarmNotificationType) : JJBaseFragment() {
    companion object{
        const val TAG = "AlarmNotificationFragment"
    }

    lateinit var vm: AlarmNotificationVM
    lateinit var inputMethodManager: InputMethodManager
    var _binding: FragmentAlarmNotificationLayBinding? = null
    /**
     * Non-null view of _binding. It throws once onDestroyView has cleared _binding, so use it only
     * between onCreateView and onDestroyView.
     */
    val binding get() = _binding!!

    /**
     * Set once a page comes back null or without records. After that, onLoading requests nothing
     * more until a refresh or a search resets it.
     */
    var isEnd = false
    /**
     * Page last requested. While it is 1, the next page received replaces the list instead of
     * being appended.
     */
    var pageNum = 1

    lateinit var swipeViewImpl: SwipeViewImpl<JJAlarmRecord>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inputMethodManager =
            requireActivity().getSystemService(InputMethodManager::class.java) as InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAlarmNotificationLayBinding.inflate(inflater, container, false)
        val root: View = binding.root

        swipeViewImpl = SwipeViewImpl(
            parentActivity, binding.swipeL, true, 1,
            R.layout.item_alarm_notification,
            object : SwipeViewImpl.Callback<JJAlarmRecord> {
                @SuppressLint("SetTextI18n")
                override fun updateUI(
                    holder: RecyclerViewHolder,
                    position: Int,
                    t: JJAlarmRecord
                ) {

                    val binding = ItemAlarmNotificationBinding.bind(holder.itemView)

                    binding.dealStatus.setText(getString(t.dealStatus.toStringKey()))
                    // A missing alarm type falls back to the unknown-type string instead of
                    // leaving the field blank.
                    binding.alarmType.setText(getString(t.alarmType?.toStringKey() ?: R.string.e_alarmtype_unknown))
                    binding.equipment.text = t.equipmentName
                    binding.mapping.text = t.mappingName
                    binding.area.text = t.areaName
                    // With no alarm level the text is emptied and the text colour is left as it
                    // was.
                    binding.alarmLevel.text = t.alarmLevel?.let { getString(it.toStringKey()) } ?: ""
                    t.alarmLevel?.let {
                        binding.alarmLevel.setTextColor(requireContext().getColor(it.colorResourceId))
                    }

                    binding.time.text = t.createTime

                    binding.footer.setOnClickListener {
                        // The record id is stored under this key before the detail activity is
                        // opened.
                        AppManager.putValue("alarm_notification_id", t.id)
                        parentActivity.nextActivity(AlarmNotificationDetailActivity::class.java)
                    }

                    // Binding any row hides the soft keyboard opened by the search field.
                    inputMethodManager.hideSoftInputFromWindow(
                        this@AlarmNotificationFragment.binding.searchET.windowToken,
                        0
                    )

                }

                override fun onRefresh() {
                    pageNum = 1
                    isEnd = false
                    vm.getList(pageNum)
                }

                // Returns true only when a request was made. After a refresh pageNum is 1, so the
                // first load-more requests page 2. pageNum is already 2 when that page arrives,
                // which makes the observer append it.
                override fun onLoading(): Boolean {
                    if(!isEnd) {
                        vm.getList(++pageNum)
                        return true
                    }
                    return false
                }

            }
        )

        vm = getParentViewMode(AlarmNotificationVM::class.java, swipeViewImpl, type.toString())

        vm.type = type

        vm.notificationPage.observe(viewLifecycleOwner){
            // A null page or null records only marks the end, and the list shown stays as it is.
            if(it == null || it.records == null){
                isEnd = true
                return@observe
            }
            // An empty page still marks the end but is passed on below, so an empty first page
            // replaces the list with nothing.
            if(it.records.isNullOrEmpty()){
                isEnd = true
            }

            if(pageNum == 1){
                swipeViewImpl.refreshData(it.records)
            }else{
                swipeViewImpl.refreshDataAdd(it.records)
            }
        }

        swipeViewImpl.toRefresh()

        // Resets paging and empties the list, then hands the text to the view model. No request is
        // made here.
        binding.searchIV.setOnClickListener {
            pageNum = 1
            isEnd = false
            swipeViewImpl.dataClear()
            vm.searchText = binding.searchET.text.toString()
        }

        return root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            swipeViewImpl.toRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        swipeViewImpl.toRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
