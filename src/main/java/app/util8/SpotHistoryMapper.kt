/*
 * Copies a SpotHistory into a SpotHistoryEntity field by field, storing cateCode as categoryCode.
 * The row id comes from the caller and defaults to 0.
 */
package app.util8

import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.infra.database.mydata.data.SpotHistoryEntity

fun SpotHistory.toSpotHistoryEntity(id: Int = 0): SpotHistoryEntity {
    return SpotHistoryEntity(
        id = id,
        name = name,
        lon = lon,
        lat = lat,
        tel = tel,
        provId = provId,
        spotId = spotId,
        categoryCode = cateCode,
        key = key,
        isDeleteAll = isDeleteAll,
        registerTime = registerTime,
        updateTime = updateTime,
        isMergeSuccess = isMergeSuccess,
    )
}
