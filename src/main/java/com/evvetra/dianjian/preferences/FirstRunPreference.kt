/*
 * Exposes three boolean flags kept in the private first_run SharedPreferences file as read-write
 * properties. Each getter reads straight from storage and each setter writes one key, so no state
 * is cached in the object.
 */
package com.evvetra.dianjian.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class FirstRunPreference(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(FIRST_RUN, Context.MODE_PRIVATE)

    /**
     * Every flag defaults to true until something stores it, so a fresh install reads all three as
     * true.
     */
    var firstRun: Boolean
        get() = preferences.getBoolean(IS_FIRST_RUN, true)
        set(value) {
            // The core-ktx edit block applies asynchronously by default: getters see the new value
            // at once, but it reaches disk later.
            preferences.edit { putBoolean(IS_FIRST_RUN, value) }
        }

    var isShow: Boolean
        get() = preferences.getBoolean(IS_SHOW, true)
        set(value) {
            preferences.edit { putBoolean(IS_SHOW, value) }
        }

    var isShowPrivacy: Boolean
        get() = preferences.getBoolean(IS_SHOW_PRIVACY, true)
        set(value) {
            preferences.edit { putBoolean(IS_SHOW_PRIVACY, value) }
        }


}
