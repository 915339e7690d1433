package com.sysazo.components.map3.options.access.loader.common.value.soldavo

import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoVehicleParam

import java.util.Date

/**
 * 道路規制情報のキー.
 */
data class NTSoldaVoKey(
        // 車両パラメータ
        val vehicleParam: NTSoldaVoVehicleParam,
        // リクエスト日時
        val requestDate: Date
)
