/*
 * Describes a panel with a campaign id, a web page URL, a title and three display flags. Moshi
 * maps it from JSON under the names given in @Json. It also travels between Android components in
 * a Parcel, with each Boolean written as an int.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi uses the generated OpeningPanelJsonAdapter for this class
 * instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class OpeningPanel(
    @Json(name = "campaignId") var campaignId: String? = null,

    @Json(name = "forceDisplay") var isForce: Boolean = false,

    @Json(name = "url") var webviewUrl: String? = null,

    @Json(name = "title") var title: String? = null,

    @Json(name = "showCloseBtn") var isShowCloseBtn: Boolean = true,

    @Json(name = "isFullScreen") val isFullScreen: Boolean = false
) : Parcelable {

    /**
     * createFromParcel reads the fields back in exactly this order, so a new field must go in the
     * same position in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(campaignId)
        writeInt(if (isForce) 1 else 0)
        writeString(webviewUrl)
        writeString(title)
        writeInt(if (isShowCloseBtn) 1 else 0)
        writeInt(if (isFullScreen) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OpeningPanel> {
        /**
         * Any nonzero int reads back as true, and writeString allows the nullable strings to come
         * back as null.
         */
        override fun createFromParcel(source: Parcel) = source.run {
            OpeningPanel(
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readInt() != 0,
                readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<OpeningPanel?> {
            return arrayOfNulls(size)
        }
    }
}
