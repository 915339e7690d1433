/*
 * Holds the drawing options for one regulation board as a mutable data class, with a copy
 * constructor and a lookup of the value shown for the restriction type. The copy constructor
 * passes most property references straight through, so the copy and its source share them, but it
 * builds new period and time-slot objects. getRegulationValue picks one restriction field
 * according to regulationType.
 */
package com.sysazo.components.map3.render.manager.soldavo

import com.sysazo.components.common.location.NTGeoLocation

import map.traffic.VehicleRestrictionType

import app.util4.DateRange
import app.util4.RegulationTime

/**
 * 規制ボード描画オプション情報
 */
data class NTSoldaVoData(
    /**
     * 緯度経度
     */
    var location: NTGeoLocation? = null,
    /**
     * 優先度
     */
    var priority: Int? = null,
    /**
     * 規制種別
     */
    var regulationType: VehicleRestrictionType? = null,
    /**
     * 規制名
     */
    var regulationName: String? = null,
    /**
     * 車種
     */
    var carType: String? = null,
    /**
     * 車両制限の種別が高さのときのもの
     */
    var height: String? = null,
    /**
     * 車両制限の種別が幅のときのもの
     */
    var width: String? = null,
    /**
     * 車両制限の種別が重量のときのもの
     */
    var weight: String? = null,
    /**
     * 車両制限の種別が長さのときのもの
     */
    var length: String? = null,
    /**
     * 車両制限の種別が最大積載量のときのもの
     */
    var maxLoad: String? = null,
    /**
     * 有効期間
     */
    var dateRange: DateRange? = null,
    /**
     * 有効曜日
     */
    var dayOfWeekList: List<String>? = null,
    /**
     * 有効時間帯
     */
    var timeRange: RegulationTime? = null,
    var direction: Int? = null
) {

    /**
     * 他のデータから生成する（期間は新しいインスタンス、時間帯は開始・終了をコピーする）
     */
    constructor(data: NTSoldaVoData) : this(
        data.location,
        data.priority,
        data.regulationType,
        data.regulationName,
        data.carType,
        data.height,
        data.width,
        data.weight,
        data.length,
        data.maxLoad,
        data.dateRange?.let { DateRange() },
        data.dayOfWeekList,
        data.timeRange?.let {
            // A new RegulationTime gets the source's start and end, so reassigning start or end on
            // the copy leaves the source's time slot unchanged; a null source timeRange stays
            // null.
            RegulationTime().apply {
                start = it.start
                end = it.end
            }
        },
        data.direction
    )

    /**
     * 規制値
     *
     * @return 規制値(空文字の可能性もある)
     */
    fun getRegulationValue(): String {
        // Only HEIGHT, WIDTH and WEIGHT select a field; any other type, or a null regulationType,
        // falls to the else branch and yields null.
        val value: String?
        value = when (regulationType) {
            VehicleRestrictionType.HEIGHT -> height
            VehicleRestrictionType.WIDTH -> width
            VehicleRestrictionType.WEIGHT -> weight
            else -> null
        }
        // Null becomes an empty string. For example, HEIGHT with height "3.8" returns "3.8", while
        // HEIGHT with height null returns "".
        return value ?: ""
    }

    /**
     * Lists every constructor property in declaration order, and each nested value is printed with
     * its own toString.
     */
    override fun toString(): String {
        return "NTSoldaVoData(" +
                "location=$location, " +
                "priority=$priority, " +
                "regulationType=$regulationType, " +
                "regulationName=$regulationName, " +
                "carType=$carType, " +
                "height=$height, " +
                "width=$width, " +
                "weight=$weight, " +
                "length=$length, " +
                "maxLoad=$maxLoad, " +
                "dateRange=$dateRange, " +
                "dayOfWeekList=$dayOfWeekList, " +
                "timeRange=$timeRange, " +
                "direction=$direction)"
    }
}
