/*
 * Carries three serial strings, status, entire and partial, any of which may be null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse

data class NTCherryBlossomSerialsInfo(
    val statusSerial: String?,
    val entireSerial: String?,
    val partialSerial: String?
)
