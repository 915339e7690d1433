/*
 * Serializable immutable lookup inputs: group id and key required, event code nullable.
 */
package com.sysazo.value.masstouring

import java.io.Serializable

data class MassTouringFindParameter(
    val groupId: String,
    val groupKey: String,
    val eventCode: String?
) : Serializable
