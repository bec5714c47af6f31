/*
 * Shows one diagnostic notification in detail. It reads the notification id from AppManager, asks
 * DiagnosticNotificationDetailVM to load it, and fills the text fields when detailData emits. If
 * the detail has a fault serial number, the activity requests fault statistics. Those statistics
 * appear as two charts in local WebViews, and the data is injected with JavaScript after a delay.
 * On first creation it stores a wave source and wave id in AppManager and then adds a
 * RemoteValueWaveFragment. initUI runs before initVM, so the WebView clients are set before any
 * observer loads a page.
 */
package com.evvetra.dianjian.activity.view.diagnostic

import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.QuoteSpan
import android.util.Log
import android.view.View
import com.evvetra.dianjian.JJBaseActivity
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.view.RemoteValueWaveFragment
import com.evvetra.dianjian.activity.viewmodel.diagnostic.DiagnosticNotificationDetailVM
import com.evvetra.dianjian.chart.UniChartData
import com.evvetra.dianjian.databinding.ActivityDiagnosticNotificationDetailBinding
import com.evvetra.dianjian.utils.AppManagerX
import com.evvetra.dianjian.utils.E_WaveChartSource
import com.evvetra.dianjian.utils.webbrowser.buildAssetLoader
import com.evvetra.dianjian.utils.webbrowser.LocalContentWebViewClient
import com.ixmero.wskbase.AppManager

class DiagnosticNotificationDetailActivity : JJBaseActivity() {

    lateinit var binding: ActivityDiagnosticNotificationDetailBinding
    lateinit var handler: Handler
    companion object
    {
        const val TAG = "DiagnosticNotificationDetailActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This handler runs on the main looper and is used only to delay the chart JavaScript
        // injection.
        handler = Handler(mainLooper);
        binding = ActivityDiagnosticNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setMainViewAndInitFullScreenLayout(binding.root)
        initUI(binding)
        initVM(binding,savedInstanceState)
    }
    private fun initUI(binding: ActivityDiagnosticNotificationDetailBinding) {
        binding.rightLL.visibility = View.GONE
        // Both WebViews share one asset loader. JavaScript is enabled because the chart data is
        // pushed in later through evaluateJavascript.
        val assetLoader = buildAssetLoader(this)
        binding.radarChartWebBrowser.let {
            it.webViewClient = LocalContentWebViewClient(assetLoader)
            it.settings.javaScriptEnabled = true
        }
        binding.faultPercentageChartWebBrowser.let{
            it.webViewClient = LocalContentWebViewClient(assetLoader)
            it.settings.javaScriptEnabled = true
        }
        binding.backIV.setOnClickListener {
            finish()
        }
    }
    private fun initVM(
        binding: ActivityDiagnosticNotificationDetailBinding,
        savedInstanceState: Bundle?
    ) {
        // The caller stores this id in AppManager. If it is absent, the null reaches the
        // notifiId!! at the end of this method and throws.
        val notifiId = AppManager.getValueT<Int>("diagnostic_notification_id", Int::class.javaObjectType)
        val vm = getViewMode(DiagnosticNotificationDetailVM::class.java)

        vm.detailData.observe(this){
            it?:return@observe
            // Each fault type is turned into a localized string, and the strings are joined with
            // spaces. For example, two types shown as "A" and "B" give "A B". The same text goes
            // into both the title and the fault type field.
            val faultTypeNames = it.faultTypeList.map {
                getString(it.toStringKey())
            }
            val spreadAcrossRow = faultTypeNames.joinToString(" ")
            binding.detailTitle.text = spreadAcrossRow
            binding.companyName.text = it.companyName
            binding.areaName.text = it.areaName
            binding.equipmentName.text = it.equipmentName
            binding.componentType.text = getString(it.componentType.toStringKey())
            binding.mappingName.text = it.mappingName
            binding.sensorId.text = it.sensorId
            // alarmLevel and alarmType can be null. When one is null, its TextView keeps the text
            // from the layout.
            it.alarmLevel?.let {lv->
                binding.alarmLevel.text = getString(lv.toStringKey())
            }
            it.alarmType?.let {at->
                binding.alarmType.text = getString(at.toStringKey())
            }
            binding.faultType.text = spreadAcrossRow
            binding.createTime.text = it.createTime
            // The alarm level's color is applied to both the level text and the type text.
            it.alarmLevel?.let {
                val color = baseContext.getColor(it.colorResourceId)
                binding.alarmType.setTextColor(color)
                binding.alarmLevel.setTextColor(color)
            }
            binding.suggestTypeCard.visibility = View.VISIBLE
            val stringBuilder = SpannableStringBuilder()
            // Each suggestion gets its own line with a QuoteSpan. A newline is added only before
            // the second and later entries, so there is no leading or trailing blank line. An
            // empty list leaves an empty text in a card that is still visible.
            for (e in it.suggestTypeList){
                if (stringBuilder.isNotEmpty()) stringBuilder.append("\n")
                val quote = QuoteSpan()
                stringBuilder.append(getString(e.toStringKey()),quote, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val spanned  = SpannedString(stringBuilder)
            binding.suggestType.text = spanned

            // Statistics are requested only when faultSn is present. Without it, the chart cards
            // stay hidden.
            it.faultSn?.also {sn->
                vm.fetchFaultAnalysisStatistics(sn)
            }
            // the wave fragment is only added on first creation, not on recreation
            savedInstanceState?:let {ve->
                AppManager.addValue(
                    "wave_chat_source",
                    E_WaveChartSource.DiagnosticNotification.value
                )
                AppManager.addValue("wave_id",it.waveId)
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.waveFragment,RemoteValueWaveFragment())
                fragmentTransaction.commit()

            }
        }
        // The chart cards become visible only once statistics arrive.
        vm.faultAnalysisStatistics.observe(this) {
            it?: return@observe
            binding.radarChartCard.visibility = View.VISIBLE
            binding.faultPercentageCard.visibility = View.VISIBLE
            // Both WebViews load the same page and differ only in the chart data injected
            // afterwards.
            binding.radarChartWebBrowser.loadUrl("https://appassets.androidplatform.net/assets/alarm/index.html")
            binding.faultPercentageChartWebBrowser.loadUrl("https://appassets.androidplatform.net/assets/alarm/index.html")
            val radarChart = UniChartData.buildFaultRadarChart(it)
            val percentageChart = UniChartData.buildFaultPercentageChart(it)
            // chart data is pushed after a delay so the pages have time to load
            handler.postDelayed({
                // The value each script returns is logged under TAG.
                binding.radarChartWebBrowser.evaluateJavascript(radarChart.toEvalJS()){
                    Log.d(TAG,it)
                }
                binding.faultPercentageChartWebBrowser.evaluateJavascript(percentageChart.toEvalJS()){
                    Log.d(TAG,it)
                }
            },1000)
        }
        // This fetch starts after both observers are registered, so the first emissions reach
        // them.
        vm.fetchData(notifiId!!)

    }

}
