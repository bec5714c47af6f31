package com.evvetra.dianjian.utils

import com.ixmero.wskbase.AppManager

object AppManagerX {

    /**
     * get T by key [T]
     */
    inline fun <reified T> getValue(key: String): T {
        return AppManager.getValueT(key, T::class.java)
    }

    /**
     * get T by key from disk [T]
     */
    inline fun <reified T> getDiskValue(key: String): T {
        return AppManager.getDiskValueT(key, T::class.java)
    }

}
