/*
 * Holds one user-customized route point as a mutable, Serializable data class: its position in the
 * order, its role (normal, departure, via or destination), its name, its location and an optional
 * regulation category. Every property has a default, so an empty instance can be built.
 */
package com.sysazo.value.routesearch

import com.sysazo.components.common.location.NTGeoLocation

import java.io.Serializable

/**
 * ユーザがカスタマイズした地点情報を保持。
 */
data class GuidePointCustomizeData(

        /**
         * 地点の順序。
         */
        var guidePointIndex: Int = UNDEF_GUIDE_POINT_INDEX,

        /**
         * 地点のタイプ。
         */
        var type: GuidePointDataType? = null,

        /**
         * 名称。
         */
        var name: String? = null,

        /**
         * 位置情報。
         */
        var location: NTGeoLocation = NTGeoLocation(),

        /**
         * 違反区分。
         */
        var regulationType: GuidePointRegulationType? = null) : Serializable {

    /**
     * 出発地、経由地、目的地などの指定を制御する区分。
     */
    enum class GuidePointDataType {
        /**
         * 通常の地点。
         */
        NORMAL,

        /**
         * 出発地。
         */
        DEPARTURE,

        /**
         * 経由地。
         */
        VIA,

        /**
         * 目的地。
         */
        DESTINATION
    }

    companion object {

        /**
         * Sentinel default for guidePointIndex, meaning the point has no position yet.
         */
        const val UNDEF_GUIDE_POINT_INDEX = -1
    }
}
