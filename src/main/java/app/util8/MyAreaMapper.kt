/*
 * Copies a MyArea into a MyAreaEntity. The area type is not part of MyArea, so the caller passes
 * it and only its typeName string is stored.
 */
package app.util8

import com.sysazo.local.bike.data.my.MyArea
import com.sysazo.local.bike.data.my.MyAreaType
import com.sysazo.local.bike.infra.database.mydata.data.MyAreaEntity

fun MyArea.toEntity(type: MyAreaType): MyAreaEntity {
    return MyAreaEntity(
        areaCode = areaCode,
        areaLat = areaLat,
        areaLon = areaLon,
        areaName = areaName,
        registerTime = registerTime,
        className = className,
        updateTime = updateTime,
        isMergeSuccess = isMergeSuccess,
        type = type.typeName,
    )
}
