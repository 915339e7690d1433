/*
 * Holds one cherry blossom spot as an immutable value: location, code, optional name, reading,
 * address and bounding box, plus bloom status. createByPointData copies these from a point data
 * object's info and status.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomPointData

import map.traffic.BloomStatus

import region.MapRegion

/**
 * 桜情報のデータモデル
 */
data class NTCherryBlossomData internal constructor(

    /**
     * 緯度経度
     */
    val location: NTGeoLocation,

    /**
     * 名所コード
     */
    val code: String,

    /**
     * 名所の名称
     */
    val name: String?,

    /**
     * 名所のルビ
     */
    val ruby: String?,

    /**
     * 名所の住所
     */
    val address: String?,

    /**
     * 開花状況
     */
    val status: BloomStatus,

    /**
     * BoundingBox
     */
    val bbox: MapRegion?
) {
    internal companion object {
        internal fun createByPointData(pointData: NTCherryBlossomPointData): NTCherryBlossomData {
            // Destructuring is by position, so the property's first four components must be code,
            // name, ruby and address in that order, or values are silently swapped.
            val (code, name, ruby, address) = pointData.info.property
            return NTCherryBlossomData(
                location = pointData.info.location,
                code = code,
                name = name,
                ruby = ruby,
                address = address,
                status = pointData.bloomingStatus,
                bbox = pointData.info.bbox
            )
        }
    }
}
