/*
 * Models the three origins a touring road detail can be opened from: the map, with an ID and a
 * rectangle; a list, with the full road value; or a scheme, with only an ID. Each case hands its
 * flow value to the sealed parent, and only the scheme case sets analyticsParam.
 */
package com.sysazo.value.touringroad

import com.sysazo.value.PeltaRiaInputFlowValue
import com.sysazo.value.location.CoordinateRect
import java.io.Serializable

/**
 * With the constructor private, only the nested cases can extend this class.
 */
sealed class TouringRoadDetailInitValue private constructor(
    val flow: PeltaRiaInputFlowValue?, val analyticsParam: String?
) : Serializable {

    /** 定数. */
    companion object {
        /**
         * Only FromScheme passes this as analyticsParam.
         */
        private const val PARAM_FROM_SCHEME = "scheme"
    }

    /**
     * 地図から遷移した場合の初期値.
     *
     * @property id ID
     * @property rect 緯度経度の矩形
     */
    data class FromMap(
        val id: String,
        val rect: CoordinateRect,
        private val flowValue: PeltaRiaInputFlowValue?,
    ) : TouringRoadDetailInitValue(flowValue, null)

    /**
     * リストから遷移した場合の初期値.
     *
     * @property roadValue 道路データ
     */
    data class FromList(
        val roadValue: TouringRoadValue,
        private val flowValue: PeltaRiaInputFlowValue?,
    ) : TouringRoadDetailInitValue(flowValue, null)

    /**
     * schemeから遷移した場合の初期値.
     *
     * @property id ID
     */
    data class FromScheme(
        val id: String,
        private val flowValue: PeltaRiaInputFlowValue?,
    ) : TouringRoadDetailInitValue(flowValue, PARAM_FROM_SCHEME)
}
