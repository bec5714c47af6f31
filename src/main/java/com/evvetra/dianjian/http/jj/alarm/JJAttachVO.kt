/*
 * Single attachment reference: file id, time string and enum attachment type, all required.
 */
package com.evvetra.dianjian.http.jj.alarm

data class JJAttachVO(
    val attachFileId: Long,
    val attachTime: String,
    val attachType: E_AttachType,
)
