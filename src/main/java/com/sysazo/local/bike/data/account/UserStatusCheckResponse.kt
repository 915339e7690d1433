/*
 * An all-nullable account-status record that Moshi builds from JSON and Android passes through a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same field order and the same
 * presence flags, or values shift into the wrong fields.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatusCheckResponse(
  val isBikeMember: Boolean? = null,
  val memberInformation: MemberInformation? = null,
  val registDate: String? = null,
  val cancelDate: String? = null,
  val updateDate: String? = null
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Nullable values are prefixed with a presence flag.
    if (isBikeMember == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      // A null gives the single int 0, while false gives 1 then 0, so the two stay distinct.
      dest.writeInt(if (isBikeMember) 1 else 0)
    }
    if (memberInformation == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      memberInformation.writeToParcel(dest, flags)
    }
    // writeString accepts null, so strings need no separate flag.
    dest.writeString(registDate)
    dest.writeString(cancelDate)
    dest.writeString(updateDate)
  }

  override fun describeContents() = 0

  class Creator : Parcelable.Creator<UserStatusCheckResponse> {
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      // Named arguments are evaluated in written order, matching writeToParcel; for isBikeMember
      // the first readInt is the flag and the second is the value.
      UserStatusCheckResponse(
        isBikeMember = if (readInt() == 0) null else readInt() != 0,
        memberInformation = if (readInt() != 0) MemberInformation.CREATOR.createFromParcel(parcel) else null,
        registDate = readString(),
        cancelDate = readString(),
        updateDate = readString()
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<UserStatusCheckResponse?>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserStatusCheckResponse> = Creator()
  }
}
