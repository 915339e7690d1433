/*
 * Response model with six nullable properties, each defaulting to null, read and written by
 * MyDataResultJsonAdapter, so a JSON key missing from the body leaves its property null.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyFolder
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.data.my.SpotHistory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyDataResult(
    val myHome: MyArea? = null,
    val myOffice: MyArea? = null,
    val lanraZoList: List<LanraZo>? = null,
    val myFolderList: List<MyFolder>? = null,
    val myRouteList: List<MyRouteListItem>? = null,
    val spotHistoryList: List<SpotHistory>? = null,
)
