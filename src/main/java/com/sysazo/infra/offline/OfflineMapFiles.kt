package com.sysazo.infra.offline

/**
 * The offline map archive the car app hands to both its navigation and its map. A null or empty
 * path means no archive is stored, and both then use online data.
 */
class OfflineMapFiles(private val archivePath: String?) {

    fun getPath(): String? = archivePath?.takeIf { it.isNotEmpty() }
}
