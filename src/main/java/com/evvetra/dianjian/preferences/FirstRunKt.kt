/*
 * Key names for the first_run preferences file and its three boolean flags.
 */
package com.evvetra.dianjian.preferences

internal const val FIRST_RUN = "first_run"
internal const val IS_FIRST_RUN = "isFirstRun"
internal const val IS_SHOW = "isShow"
internal const val IS_SHOW_PRIVACY = "isShowPrivacy"
