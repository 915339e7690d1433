/*
 * Parcelable wrapper that carries a list of regulations as one value.
 */
package com.sysazo.local.bike.data.soldavo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SoldaVoDataList(
    val regulations: List<SoldaVoData>
) : Parcelable
