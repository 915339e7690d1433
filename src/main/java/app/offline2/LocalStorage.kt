/*
 * Holds offline archive state; an empty offlineArchivePath means no archive is present.
 */
package app.offline2

data class LocalStorage(
    var offlineArchivePath: String = "",
    var offlineVersion: String = "",
    var isOutdated: Boolean = false,
) {
    fun hasOfflineArchive(): Boolean {
        return offlineArchivePath.isNotEmpty()
    }
}
