/*
 * Key names for the user preferences file: the auto-login flag, the user name and the password.
 */
package com.evvetra.dianjian.preferences

internal const val USER = "user"
internal const val IS_AUTO_LOGIN = "isAutoLogin"

internal const val U_NAME = "uName"

internal const val P_WORD = "pWord"
