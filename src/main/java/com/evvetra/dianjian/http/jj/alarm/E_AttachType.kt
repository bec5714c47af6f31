/*
 * Integer codes for attachment kinds: recording is 1 and image is 2.
 */
package com.evvetra.dianjian.http.jj.alarm

/***
 *  附件的类型，1，录音；2，图片
 */
enum class E_AttachType(val value:Int) {
    Record(1),
    Image(2);
}
