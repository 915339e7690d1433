/*
 * Immutable inputs for creating a group; implementing Serializable lets instances go through Java
 * serialization.
 */
package com.sysazo.value.masstouring

import java.io.Serializable

data class MassTouringCreateParameter(
    val groupName: String,
    val groupKey: String,
    val groupExplanation: String?,
    val myName: String,
    val myComment: String?,
    val isShare: Boolean
) : Serializable
