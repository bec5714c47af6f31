package com.evvetra.dianjian.preferences

/**
 * Preference file and keys; renaming any of them orphans stored values.
 */
private const val USER = "user"
private const val IS_AUTO_LOGIN = "isAutoLogin"

private const val U_NAME = "uName"

private const val P_WORD = "pWord"
