/*
 * Payload of the result key: two optional lists, each null when its key is missing.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExMyDataResult(
    val lanraZoList: List<LanraZo>? = null,
    val myFolderList: List<MyFolder>? = null,
)
