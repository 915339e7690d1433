/*
 * Holds one spot history record and turns it into a SpotHistory through toSpotHistory.
 */
package com.sysazo.local.bike.infra.database.mydata.data

import com.sysazo.local.bike.data.my.SpotHistory

/**
 * id is required but is never passed to SpotHistory. The twelve other properties default to null.
 */
class SpotHistoryEntity(
        val id: Int,
    val name: String? = null,
    val lon: Int? = null,
    val lat: Int? = null,
    val tel: String? = null,
    val provId: String? = null,
    val spotId: String? = null,
    val categoryCode: String? = null,
    val key: String? = null,
    val isDeleteAll: Boolean? = null,
    val registerTime: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null
) {
    /**
     * categoryCode is the only renamed value and becomes cateCode. Arguments are passed by name,
     * so listing lon before lat has no effect.
     */
    fun toSpotHistory() = SpotHistory(
        name = name,
        lon = lon,
        lat = lat,
        tel = tel,
        provId = provId,
        spotId = spotId,
        cateCode = categoryCode,
        key = key,
        isDeleteAll = isDeleteAll,
        registerTime = registerTime,
        updateTime = updateTime,
        isMergeSuccess = isMergeSuccess,
    )
}
