/*
 * Holds optional course, payment and mileage details for a member. Moshi maps it to and from JSON.
 * It is written to a Parcel field by field, and createFromParcel reads the fields back in the same
 * order, using presence flags for the nullable Boolean and Int.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberInformation(
    val courseName: String? = null,
    val paymentName: String? = null,
    val mileageMember: Boolean? = null,
    val mileagePoint: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseName)
        parcel.writeString(paymentName)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        if (mileageMember == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            parcel.writeInt(if (mileageMember) 1 else 0)
        }
        if (mileagePoint == null) {
            parcel.writeInt(0)
            // When the flag is 0, no value follows, so the reader must not read a further int.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(mileagePoint)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MemberInformation> {
        /**
         * Reads must follow the write order exactly. For example, mileageMember true and
         * mileagePoint null are written as 1, 1, 0; reading flag 1 then value 1 gives true, and
         * flag 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel): MemberInformation = MemberInformation(
            courseName = parcel.readString(),
            paymentName = parcel.readString(),
            mileageMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            mileagePoint = if (parcel.readInt() != 0) parcel.readInt() else null,
        )

        override fun newArray(size: Int): Array<MemberInformation?> = arrayOfNulls(size)
    }
}
