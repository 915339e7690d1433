/*
 * Holds one area record and turns it into a MyArea through toMyArea.
 */
package com.sysazo.local.bike.infra.database.mydata.data

import com.sysazo.local.bike.data.my.MyArea

/**
 * type is non-null with no default, so callers must always pass it even when every other property
 * uses its default.
 */
class MyAreaEntity(
    val id: Int = 0,
    val areaCode: String? = null,
    val areaLat: Int? = null,
    val areaLon: Int? = null,
    val areaName: String? = null,
    val registerTime: String? = null,
    val className: String? = null,
    val updateTime: String? = null,
    val isMergeSuccess: Boolean? = null,
    val type: String
) {
    /**
     * Neither id nor type reaches MyArea. Only the eight other properties are copied by name.
     */
    fun toMyArea() = MyArea(
        areaCode = areaCode,
        areaLat = areaLat,
        areaLon = areaLon,
        areaName = areaName,
        registerTime = registerTime,
        className = className,
        updateTime = updateTime,
        isMergeSuccess = isMergeSuccess
    )
}
