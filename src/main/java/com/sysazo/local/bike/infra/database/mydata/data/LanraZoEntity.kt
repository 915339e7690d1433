/*
 * Declares the same seventeen properties, defaults and mapping to LanraZo as ExLanraZoEntity, so
 * both classes produce LanraZo values the same way.
 */
package com.sysazo.local.bike.infra.database.mydata.data

import com.sysazo.local.bike.data.my.LanraZo

/**
 * uniqueId defaults to 0 and exists only on this class. Two instances that differ only in uniqueId
 * yield LanraZo values with identical fields.
 */
class LanraZoEntity(
    val uniqueId: Int = 0,
    val key: String? = null,
    val name: String? = null,
    val nameKana: String? = null,
    val provId: String? = null,
    val spotId: String? = null,
    val nodeId: String? = null,
    val address: String? = null,
    val lat: Int? = null,
    val lon: Int? = null,
    val tel: String? = null,
    val folderId: String? = null,
    val dispList: String? = null,
    val note: String? = null,
    val registerTime: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null
) {
    /**
     * uniqueId is never passed to LanraZo; the other sixteen fields are copied one to one.
     */
    fun toLanraZo() = LanraZo(
        key = key,
        name = name,
        nameKana = nameKana,
        provId = provId,
        spotId = spotId,
        nodeId = nodeId,
        address = address,
        lat = lat,
        lon = lon,
        tel = tel,
        folderId = folderId,
        dispList = dispList,
        note = note,
        registerTime = registerTime,
        updateTime = updateTime,
        isMergeSuccess = isMergeSuccess
    )
}
