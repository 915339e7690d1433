/*
 * Carries a failed check-in's code, message and title as a Java-serializable value.
 */
package com.sysazo.local.bike.data.travel.rally

import java.io.Serializable

data class CheckInFailData(
    val code: String,
    val message: String,
    val title: String
) : Serializable
