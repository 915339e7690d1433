package com.sysazo.components.map3.options.access.loader.offline.soldavo.database

/**
 * 通行規制レコードデータ
 */
internal data class NTOfflineStorageSoldaVoDBRecordData(
    val regulationID: Int,
    val regType: Int,
    val regName: String,
    val carType: Int? = null,
    val height: Float? = null,
    val width: Float? = null,
    val weight: Float? = null,
    val length: Float? = null,
    val maxLoad: Float? = null,
    val startDay: Int? = null,
    val endDay: Int? = null,
    val daysOfWeek: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val prevStartTime: String? = null,
    val nextEndTime: String? = null,
    val lines: String,
    val icons: String? = null
)
