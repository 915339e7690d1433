/*
 * Holds an optional status and short URL string. It can be parsed and written with Moshi's
 * generated adapter, and it can be passed through Android Parcels by its hand-written Creator.
 */
package com.sysazo.local.bike.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortUrl(
  val status: String? = null,
  val shortUrl: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order (status, then shortUrl) must match the read order in createFromParcel, or the
   * two fields swap.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(status)
    dest.writeString(shortUrl)
  }

  class Creator : Parcelable.Creator<ShortUrl> {
    override fun createFromParcel(parcel: Parcel): ShortUrl {
      return ShortUrl(
        status = parcel.readString(),
        shortUrl = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ShortUrl?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShortUrl> = Creator()
  }
}
