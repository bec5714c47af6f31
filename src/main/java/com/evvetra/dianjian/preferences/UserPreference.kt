/*
 * Wraps the private user SharedPreferences file as properties: an auto-login flag and a user name
 * and password pair. Values are read and written directly on each access, with nothing cached.
 */
package com.evvetra.dianjian.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class UserPreference(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(USER, Context.MODE_PRIVATE)

    /**
     * Defaults to true when the flag has never been stored.
     */
    var isAutoLogin: Boolean
        get() = preferences.getBoolean(IS_AUTO_LOGIN, true)
        set(value) {
            preferences.edit { putBoolean(IS_AUTO_LOGIN, value) }
        }

    /**
     * The !! calls rely on the non-null default: a missing key returns "" rather than null, so a
     * never-saved pair reads as ("", "").
     */
    var userNamePassword: Pair<String, String>
        get() = Pair(
            preferences.getString(U_NAME, "")!!,
            preferences.getString(P_WORD, "")!!
        )
        set(pair) {
            // Both strings go through one editor, so they are applied together rather than as two
            // separate writes.
            preferences.edit {
                putString(U_NAME, pair.first)
                putString(P_WORD, pair.second)
            }
        }

}
