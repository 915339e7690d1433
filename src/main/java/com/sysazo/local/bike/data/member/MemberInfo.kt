/*
 * Immutable value holding one member's payment type, trial and course state, expiry period and
 * account details.
 */
package com.sysazo.local.bike.data.member

import java.util.Date

data class MemberInfo(
    val paymentType: PaymentType,
    val isMember: Boolean,
    val period: Date?,
    val trial: TrialStatus,
    val hasLogInAccount: Boolean,
    val loginMailAddress: String,
    val accountInfoUrl: String,
    val sysId: String,
    val courseType: CourseType,
    val displayStatus: String
)
