/*
 * Carries charge text, extra text and a list of card strings for an event. It is read from JSON
 * through its adapter and passed between Android components as a Parcelable that writes and reads
 * the three fields in the same order.
 */
package com.sysazo.local.bike.data.event

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import resources.R

@JsonClass(generateAdapter = true)
data class EventCharge(val main: String? = null, val extra: String? = null, val card: List<String>? = null) : Parcelable {
    /**
     * Field order here must match createFromParcel; a null card list written here is read back by
     * createStringArrayList as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(main)
        dest.writeString(extra)
        dest.writeStringList(card)
    }

    override fun describeContents(): Int = 0

    /**
     * 料金情報とクレジットカードの利用可否を改行で連結して返す
     */
    fun textInfo(
        context: Context,
    ): String? = listOfNotNull(
        main,
        extra,
        context.getString(if (card.isNullOrEmpty()) R.string.event_credit_card_unusable else R.string.event_credit_card_usable)
    ).joinToString(separator = "\n")

    class Creator : Parcelable.Creator<EventCharge> {
        // Reads main, extra, then card, which is the order writeToParcel used.
        override fun createFromParcel(parcel: Parcel): EventCharge =
            EventCharge(parcel.readString(), parcel.readString(), parcel.createStringArrayList())

        override fun newArray(size: Int): Array<EventCharge?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventCharge> = Creator()
    }
}
