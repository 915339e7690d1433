/*
 * Immutable holder of three nullable strings: result, message and code.
 */
package com.sysazo.value.masstouring

data class MassTouringCommonInfo(
    val result: String?,
    val message: String?,
    val code: String?
)
