package com.sysazo.components.map3.options.access.loader.common.value.lannono.parse

import com.sysazo.components.common.location.NTGeoLocation
import map.traffic.RailwayLineType

/**
 * 線情報.
 *
 * @param sections 区間ごとの座標リスト
 * @param property プロパティ情報
 * @param railwayType 路線種別
 * @param priority 優先度
 */
data class NTLannoNoLineInfo(
        val sections: Map<NTLannoNoSection, List<NTGeoLocation>>,
        val property: NTLannoNoProperty,
        val railwayType: RailwayLineType,
        val priority: Long
)
