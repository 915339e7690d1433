/*
 * Holds one LanraZo record as constructor properties and turns it into a LanraZo through
 * toLanraZo. It is a plain class rather than a data class, so it gets no generated equals,
 * hashCode or copy.
 */
package com.sysazo.local.bike.infra.database.mydata.data

import com.sysazo.local.bike.data.my.LanraZo

/**
 * Every property has a default, so ExLanraZoEntity() yields uniqueId 0 and all else null. lat and
 * lon are Int values that pass to LanraZo unchanged.
 */
class ExLanraZoEntity(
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
     * Copies every field except uniqueId, which is never passed to LanraZo; null values stay null.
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
