package com.evvetra.dianjian.preferences

/**
 * File name of the preferences store; renaming it loses saved flags.
 */
private const val FIRST_RUN = "first_run"
private const val IS_FIRST_RUN = "isFirstRun"
private const val IS_SHOW = "isShow"
private const val IS_SHOW_PRIVACY = "isShowPrivacy"
