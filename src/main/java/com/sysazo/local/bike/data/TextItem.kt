/*
 * Holds a labelled text value with an id and classifies it by exact matches of the label, and in
 * two checks also the value, against fixed Japanese strings.
 */
package com.sysazo.local.bike.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class TextItem(
    val label: String? = null,
    val value: String? = null,
    val id: String? = null,
) : Parcelable {

    fun isUrl(): Boolean {
        return label == "URL"
    }

    fun isParkingLotInfo(): Boolean {
        return label == "全収容台数"
    }

    fun isOpen24(): Boolean {
        return label == "営業時間" && value == "24時間営業"
    }

    fun isGasStandSelf(): Boolean {
        return label == "サービスタイプ" && value == "セルフサービス"
    }

    fun isParkingPlaceInfo(): Boolean {
        return label == "設置場所など"
    }

    /**
     * Returns the text before the first full-width backslash, for example "ab＼cd" gives "ab". It
     * returns null if value is null, if the character is absent (index -1), or if value starts
     * with it (index 0).
     */
    fun valueFirstLine(): String? {
        return value
            ?.indexOf("＼")
            ?.takeIf { it > 0 }
            ?.let { value?.substring(0, it) }
    }
}
