/*
 * Wraps one URL string in a Java-serializable value.
 */
package com.sysazo.value.support

import java.io.Serializable

data class SupportUrlResponse(
    val url: String
) : Serializable
