package com.sysazo.components.map3.options.access.loader.common.value.soldavo.parse

import com.google.gson.annotations.SerializedName

/**
 * The properties of one road regulation feature, under the keys the regulation GeoJSON carries
 * (the offline loader writes the same keys). Numeric values are kept as the strings they are
 * shown as; an absent key stays null.
 */
class NTSoldaVoProperty {

    /** 規制種別コード. */
    @SerializedName("regulation_id")
    var regulationId: String? = null
        private set

    /** 規制名. */
    @SerializedName("regulation_name")
    var regulationName: String? = null
        private set

    /** 車種. */
    @SerializedName("car_type")
    var carType: String? = null
        private set

    @SerializedName("height")
    var height: String? = null
        private set

    @SerializedName("width")
    var width: String? = null
        private set

    @SerializedName("weight")
    var weight: String? = null
        private set

    @SerializedName("length")
    var length: String? = null
        private set

    @SerializedName("max_load")
    var maxLoad: String? = null
        private set

    /** 規制期間 (MMdd の開始・終了). */
    @SerializedName("date")
    var dateRange: NTSoldaVoRange? = null
        private set

    /** 規制曜日 (日, 月, … 祝). */
    @SerializedName("day_of_week")
    var dayOfWeekList: List<String>? = null
        private set

    /** 規制時間 (HH:mm の開始・終了). */
    @SerializedName("time")
    var timeRange: NTSoldaVoRange? = null
        private set

    /** 規制の向き. */
    @SerializedName("direction")
    var direction: Int? = null
        private set

    /**
     * A start and end pair, as the "date" and "time" objects carry them.
     */
    class NTSoldaVoRange {
        @SerializedName("start")
        var start: String? = null
            private set

        @SerializedName("end")
        var end: String? = null
            private set
    }
}
