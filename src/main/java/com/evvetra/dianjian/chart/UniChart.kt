package com.evvetra.dianjian.chart

import com.ixmero.wskbase.AppManager

// An unset value or "true" selects Chinese, anything else English
internal val currentLang: String
    get() {
        val wskLang = AppManager.getDiskValueForLanguage(
            "language"
        )
        // The comparison is exact, so "TRUE" or " true" selects "en".
        return if (null == wskLang || wskLang.isEmpty() || wskLang == "true") {
            "cn"
        } else {
            "en"
        }
    }
