package com.sysazo.components.map3.render.manager.soldavo

import map.traffic.VehicleRestrictionType

/**
 * 規制ボード描画フィルタ情報
 */
data class NTSoldaVoDrawFilter(
        val regulationTypes: Set<VehicleRestrictionType> = VehicleRestrictionType.values().toSet()
)
