/*
 * Maps a LanraZo into either LanraZoEntity or ExLanraZoEntity, copying each field by name with no
 * conversion, so lat and lon keep LanraZo's units.
 */
package app.util8

import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.database.mydata.data.ExLanraZoEntity
import com.sysazo.local.bike.infra.database.mydata.data.LanraZoEntity

/**
 * uniqueId comes only from the argument, never from the LanraZo, so a caller updating an existing
 * row must pass its id; otherwise it is 0.
 */
fun LanraZo.toLanraZoEntity(id: Int = 0): LanraZoEntity {
    return LanraZoEntity(
        uniqueId = id,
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
        isMergeSuccess = isMergeSuccess,
    )
}

fun LanraZo.toExLanraZoEntity(id: Int = 0): ExLanraZoEntity {
    // The fields are the same as in toLanraZoEntity, one for one. Only the target type differs.
    val that = this
    return ExLanraZoEntity(
        uniqueId = id,
        key = that.key,
        name = that.name,
        nameKana = that.nameKana,
        provId = that.provId,
        spotId = that.spotId,
        nodeId = that.nodeId,
        address = that.address,
        lat = that.lat,
        lon = that.lon,
        tel = that.tel,
        folderId = that.folderId,
        dispList = that.dispList,
        note = that.note,
        registerTime = that.registerTime,
        updateTime = that.updateTime,
        isMergeSuccess = that.isMergeSuccess,
    )
}
