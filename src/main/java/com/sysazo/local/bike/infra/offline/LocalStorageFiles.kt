/*
 * Holds two nullable path strings as one immutable value.
 */
package com.sysazo.local.bike.infra.offline

data class LocalStorageFiles(
    val navigationPath: String?,
    val mapPath: String?
)
