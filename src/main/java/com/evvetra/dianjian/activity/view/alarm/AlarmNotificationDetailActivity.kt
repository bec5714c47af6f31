/*
 * Shows the details of one alarm notification and, for serious alarms, a wave chart. onCreate
 * builds the static UI first, then wires the view model: each ON_RESUME hides the handle button
 * and refreshes the detail for the alarm id read from AppManager. The detail observer resets all
 * reading rows, then shows and colors only those for the alarm type. For level C or D alarms other
 * than Offline it requests wave data. The wave observer loads a local chart page and passes the
 * chart data into it by JavaScript one second later.
 */
package com.evvetra.dianjian.activity.view.alarm

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evvetra.dianjian.JJBaseActivity
import com.evvetra.dianjian.R
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationDetailVM
import com.evvetra.dianjian.chart.UniChartData
import com.evvetra.dianjian.chart.WaveDataWithAlarmType
import com.evvetra.dianjian.databinding.ActivityAlarmNotificationDetailBinding
import com.evvetra.dianjian.http.jj.alarm.E_AlarmType
import com.evvetra.dianjian.utils.filterAxis
import com.evvetra.dianjian.utils.unit
import com.evvetra.dianjian.utils.webbrowser.buildAssetLoader
import com.evvetra.dianjian.utils.webbrowser.LocalContentWebViewClient
import com.ixmero.wskbase.AppManager

class AlarmNotificationDetailActivity : JJBaseActivity() {
    companion object {
        const val TAG = "AlarmNotificationDetailActivity"
    }

    lateinit var binding: ActivityAlarmNotificationDetailBinding

    /**
     * Bound to the main looper, so the delayed chart JavaScript runs on the UI thread that owns
     * the WebView.
     */
    lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before initVM, because the wave observer posts on it.
        handler = Handler(mainLooper)
        binding = ActivityAlarmNotificationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initUI runs first so the WebView already has its asset client and JavaScript enabled
        // before any observer calls loadUrl.
        initUI(binding)
        initVM(binding)
    }

    /**
     * Called at the start of every detail update so rows shown for an earlier emission of a
     * different alarm type do not stay visible.
     */
    private fun hideAllAlarmRow() {
        binding.apply {
            listOf<TableRow>(
                vXRow,
                vYRow,
                vZRow,
                kurtXRow,
                kurtYRow,
                kurtZRow,
                peakXRow,
                peakYRow,
                peakZRow,
                envelopeRowX,
                envelopeRowY,
                envelopeRowZ,
                tempRow,
                batteryRow
            ).forEach { it.visibility = View.GONE }
        }
    }

    private fun initVM(
        binding: ActivityAlarmNotificationDetailBinding,
    ) {
        // Nullable: the resume refresh and the wave fetch unwrap it with !!, so a missing stored
        // id throws NullPointerException there.
        val alarmId: Int? = AppManager.getValueT("alarm_notification_id", Int::class.javaObjectType)
        val viewmodel = getViewMode(AlarmNotificationDetailVM::class.java)

        // Runs on every detailData emission, including each refresh after resume; null values are
        // ignored and leave the screen unchanged.
        viewmodel.detailData.observe(this) {
            if (it == null) return@observe
            hideAllAlarmRow()
            binding.apply {
                // A null dealStatus hides the handle button.
                btnHandle.visibility = it.dealStatus?.toVisibility() ?: View.GONE
                alarmTitle.text = getString(it.alarmType.toStringKey())
                companyName.text = it.companyName
                areaName.text = it.areaName
                equipmentName.text = it.equipmentName
                mappingName.text = it.mappingName
                sensorId.text = it.sensorId
                // The C/D legend built in initUI is only visible for alarm levels where isCOrD is
                // true.
                levelDesc.visibility = if (!it.alarmLevel.isCOrD) View.GONE else View.VISIBLE
                alarmLevel.text = getString(it.alarmLevel.toStringKey())
                alarmType.text = getString(it.alarmType.toStringKey())
                // Temperature and battery are first written without a unit; only their own
                // alarm-type branch below overwrites them with the unit appended.
                temp.text = "${it.tem}"
                battery.text = "${it.battery}"
                createTime.text = it.createTime
                // Views collected here get the alarm-level color. The list starts with alarmLevel
                // so the level text is always colored. listOfTableRows collects the rows to
                // unhide.
                var listOfTextUnderUnit = mutableListOf<TextView>(alarmLevel)
                var listOfTableRows = mutableListOf<TableRow>()
                val unit = it.alarmType.unit()
                // Each branch adds the value views to color, the rows to show, and writes values
                // with the type's unit. For example, a Vibration alarm shows all three axis rows
                // but colors only the views filterAxis returns for alarmAxis. A Temperature alarm
                // shows and colors just tempRow and temp. Other types fall to the empty else, so
                // no reading row is shown and only alarmLevel is colored.
                when (it.alarmType) {
                    E_AlarmType.Vibration -> {
                        listOfTextUnderUnit.addAll(
                            filterAxis(
                                it.alarmAxis,
                                vx,
                                vy,
                                vz
                            )
                        )
                        listOfTableRows.addAll(
                            listOf(
                                vXRow,
                                vYRow,
                                vZRow
                            )
                        )
                        vx.text = "${it.vx} $unit"
                        vy.text = "${it.vy} $unit"
                        vz.text = "${it.vz} $unit"
                    }
                    E_AlarmType.Steepness -> {
                        listOfTextUnderUnit.addAll(
                            filterAxis(
                                it.alarmAxis,
                                kurtX,
                                kurtY,
                                kurtZ
                            )
                        )
                        listOfTableRows.addAll(
                            listOf(
                                kurtXRow,
                                kurtYRow,
                                kurtZRow
                            )
                        )
                        kurtX.text = "${it.kurtX} $unit"
                        kurtY.text = "${it.kurtY} $unit"
                        kurtZ.text = "${it.kurtZ} $unit"
                    }
                    E_AlarmType.Crest -> {
                        listOfTextUnderUnit.addAll(
                            filterAxis(
                                it.alarmAxis,
                                peakX,
                                peakY,
                                peakZ
                            )
                        )
                        listOfTableRows.addAll(
                            listOf(
                                peakXRow,
                                peakYRow,
                                peakZRow
                            )
                        )
                        peakX.text = "${it.peakX} $unit"
                        peakY.text = "${it.peakY} $unit"
                        peakZ.text = "${it.peakZ} $unit"
                    }
                    E_AlarmType.Temperature -> {
                        listOfTextUnderUnit.add(temp)
                        listOfTableRows.add(tempRow)
                        temp.text = "${it.tem} $unit"
                    }
                    E_AlarmType.Voltage -> {
                        listOfTextUnderUnit.add(battery)
                        listOfTableRows.add(batteryRow)
                        battery.text = "${it.battery} $unit"
                    }
                    E_AlarmType.Envelope -> {
                        listOfTextUnderUnit.addAll(
                            filterAxis(
                                it.alarmAxis,
                                envelopeX,
                                envelopeY,
                                envelopeZ
                            )
                        )
                        listOfTableRows.addAll(
                            listOf(
                                envelopeRowX,
                                envelopeRowY,
                                envelopeRowZ
                            )
                        )
                        envelopeX.text = "${it.envelopeX} $unit"
                        envelopeY.text = "${it.envelopeY} $unit"
                        envelopeZ.text = "${it.envelopeZ} $unit"
                    }
                    E_AlarmType.HighFrequencyAcceleration -> {
                        listOfTextUnderUnit.add(azhigh)
                        listOfTableRows.add(azhighRow)
                        // Unlike the other branches, this value is written without the unit.
                        azhigh.text = "${it.azhigh}"
                    }
                    else -> {}
                }
                val color = baseContext.getColor(it.alarmLevel.colorResourceId)
                listOfTextUnderUnit.forEach {
                    it.setTextColor(color)
                }
                listOfTableRows.forEach {
                    it.visibility = View.VISIBLE
                }

                // Offline alarms never fetch a wave, even at level C or D.
                if (
                    it.alarmLevel.isCOrD &&
                    it.alarmType != E_AlarmType.Offline
                ) {
                    viewmodel.fetchWave(alarmId!!)
                }
            }
        }
        viewmodel.waveData.observe(this) {
            // A null or empty list returns early, leaving the chart card hidden.
            if (it.isNullOrEmpty()) return@observe
            binding.apply {
                chartCard.visibility = View.VISIBLE
                // Served by the asset loader that initUI installs on this WebView, not fetched
                // from the network.
                val url = "https://appassets.androidplatform.net/assets/alarm/index.html"
                chartWebBrowser.loadUrl(url)
                val uniChartData = UniChartData
                    .buildEigenvalueWave(
                        WaveDataWithAlarmType(
                            waveData = it.toMutableList(),
                            alarmType = viewmodel.detailData.value!!.alarmType
                        )
                    )
                // The data is pushed one second after loadUrl rather than on a page-finished
                // callback, so it relies on the page having loaded within that delay.
                handler.postDelayed({
                    val evalString = uniChartData.toEvalJS()
                    chartWebBrowser.evaluateJavascript(evalString) { result ->
                        Log.d(TAG, result)
                    }
                }, 1000)
            }
        }
        // The observer is added in onCreate, so ON_RESUME fires on first display and again on
        // every return, for example after the handler screen. Each time, the alarm is refreshed.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                binding.apply {
                    // Hidden until the refreshed detail arrives and sets it again from dealStatus.
                    btnHandle.visibility = View.GONE
                }
                viewmodel.refreshData(alarmId!!)
            }
        })
    }

    private fun initUI(
        binding: ActivityAlarmNotificationDetailBinding
    ) {
        binding.apply {
            rightLL.visibility = View.GONE
            // The legend is made of four parts in order: the colored C label, the C description,
            // the colored D label, and the D description. SPAN_EXCLUSIVE_EXCLUSIVE keeps each
            // color from spreading to text appended after it. The result is wrapped in an
            // immutable SpannedString.
            val levelDesc = SpannableStringBuilder()
                .append(
                    getString(R.string.e_alarm_c),
                    ForegroundColorSpan(getColor(R.color.jj_text_alarm_c)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                .append(
                    getString(R.string.alarm_c_desc),
                )
                .append(
                    getString(R.string.e_alarm_d),
                    ForegroundColorSpan(getColor(R.color.jj_text_alarm_d)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                .append(getString(R.string.alarm_d_desc))
                .run {
                    SpannedString(this)
                }
            binding.levelDesc.text = levelDesc
            chartWebBrowser.run {
                // JavaScript must be enabled for evaluateJavascript in the wave observer to run
                // chart code.
                webViewClient = LocalContentWebViewClient(buildAssetLoader(this@AlarmNotificationDetailActivity))
                settings.javaScriptEnabled = true
            }
            btnHandle.setOnClickListener {
                // When this screen resumes afterwards, the ON_RESUME refresh reloads the detail,
                // so a changed deal status is reflected.
                nextActivity(AlarmNotificationHandlerActivity::class.java)
            }
            backIV.setOnClickListener {
                finish()
            }
        }
    }
}
