/*
 * Holds one off-peak campaign's schedule, distance and completion texts, which are built from JSON
 * through the generated Moshi adapter and passed between Android components as a Parcelable. Every
 * property has a default, so missing JSON keys or empty input yield empty strings and zero
 * distance.
 */
package com.sysazo.local.bike.data.campaign

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@JsonClass(
    generateAdapter = true,
)
@Keep
data class OffPeekCampaign(
    @Json(name = "start_time")
    val startTime: String = "",
    @Json(name = "end_time")
    val endTime: String = "",
    @Json(name = "distance")
    val distance: Long = 0L,
    @Json(name = "complete_title")
    val completeTitle: String = "",
    @Json(name = "complete_message")
    val completeMessage: String = "",
    @Json(name = "complete_message_dialog")
    val completeMessageDialog: String = "",
    @Json(name = "complete_url")
    val completeUrl: String = ""
) : Parcelable {

    /**
     * Returns true only when all six strings are non-empty; distance is not checked, so zero
     * passes.
     */
    fun isValid(): Boolean = this.startTime.isNotEmpty()
            && this.endTime.isNotEmpty()
            && this.completeTitle.isNotEmpty()
            && this.completeMessage.isNotEmpty()
            && this.completeMessageDialog.isNotEmpty()
            && this.completeUrl.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator.createFromParcel, because parcel values
     * are read by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeLong(distance)
        dest.writeString(completeTitle)
        dest.writeString(completeMessage)
        dest.writeString(completeMessageDialog)
        dest.writeString(completeUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffPeekCampaign> = Creator()

        /**
         * Empty input or a JSON null literal returns a default instance, which fails isValid,
         * while malformed JSON still throws from Moshi. A new Moshi instance is built on every
         * call.
         */
        fun fromJson(json: String): OffPeekCampaign {
            if (TextUtils.isEmpty(json)) {
                return OffPeekCampaign()
            }
            return Moshi.Builder().build().adapter<OffPeekCampaign>(OffPeekCampaign::class.java, Util.NO_ANNOTATIONS, null).fromJson(json) ?: OffPeekCampaign()
        }
    }

    class Creator : Parcelable.Creator<OffPeekCampaign> {
        /**
         * The non-null assertions hold because writeToParcel only writes the non-null string
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): OffPeekCampaign = with(parcel) {
            OffPeekCampaign(
                startTime = readString()!!,
                endTime = readString()!!,
                distance = readLong(),
                completeTitle = readString()!!,
                completeMessage = readString()!!,
                completeMessageDialog = readString()!!,
                completeUrl = readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OffPeekCampaign?> {
            return arrayOfNulls(size)
        }
    }

}
