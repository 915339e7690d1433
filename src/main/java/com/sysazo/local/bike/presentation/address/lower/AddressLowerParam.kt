/*
 * Gives two Parcelable starting points for the lower address list: FromPref with a pref code and
 * name, or LowerFlow with an already selected AddressItem.
 */
package com.sysazo.local.bike.presentation.address.lower

import android.os.Parcelable
import androidx.annotation.Keep
import com.sysazo.local.bike.data.address.AddressItem
import kotlinx.parcelize.Parcelize

@Keep
sealed class AddressLowerParam : Parcelable {

    @Parcelize
    data class FromPref(val prefCode: String, val prefName: String) : AddressLowerParam()

    @Parcelize
    data class LowerFlow(val selected: AddressItem) : AddressLowerParam()

}
