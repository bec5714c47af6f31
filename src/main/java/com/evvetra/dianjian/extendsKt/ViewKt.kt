/*
 * Show sets a View VISIBLE; Hide sets it GONE, freeing its layout space.
 */
package com.evvetra.dianjian.extendsKt

import android.view.View

fun View.Show(){
    visibility = View.VISIBLE
}
fun View.Hide(){
    visibility = View.GONE
}
