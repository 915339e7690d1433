/*
 * Holds account and plan details that can be parcelled and parsed from JSON; every property is
 * nullable, with absent strings defaulting to null and absent flags to false.
 */
package com.sysazo.local.bike.data.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class AccountInformation(
    val courseName: String? = null,
    val hasNewIcon: Boolean? = false,
    val hasLoginMailAddress: Boolean? = false,
    val subtitle: String? = null,
    val title: String? = null,
    val paymentName: String? = null,
    val freePeriod: String? = null,
    val usePlusCourse: Boolean? = false,
    val hasMailAddress: Boolean? = false,
) : Parcelable
