/*
 * Carries the outcome of a data merge as nine optional fields: two delete flags, two edited MyArea
 * values, and edited or deleted LanraZo, MyFolder and SpotHistory lists.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a JSON object may omit any key; MyDataMergeResultJsonAdapter
 * reads and writes this shape for Moshi.
 */
@JsonClass(generateAdapter = true)
data class MyDataMergeResult(
    val isMyhomeDeleteResult: Boolean? = null,
    val isMyofficeDeleteResult: Boolean? = null,
    val editMyHomeResult: MyArea? = null,
    val editMyOfficeResult: MyArea? = null,
    val editLanraZoResultList: List<LanraZo>? = null,
    val deleteLanraZoResultList: List<LanraZo>? = null,
    val editMyFolderResultList: List<MyFolder>? = null,
    val deleteMyFolderResultList: List<MyFolder>? = null,
    val editSpotHistoryResultList: List<SpotHistory>? = null
)
