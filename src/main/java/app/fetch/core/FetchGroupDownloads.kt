/*
 * Loads a group's downloads from the database wrapper and swaps in a fresher copy of one download,
 * matching it by id.
 */
package app.fetch.core

import com.tonyodev.fetch2.Download
import fetch.requests.FetchDatabaseManagerWrapper

class FetchGroupDownloads(
	val fetchDatabaseManagerWrapper: FetchDatabaseManagerWrapper
) {

	fun replaceInGroup(groupId: Int, download: Download): ArrayList<Download> {
		val downloads = fetchDatabaseManagerWrapper.getDownloadsByGroup(groupId) as ArrayList<Download>
		val index = downloads.indexOfFirst { it.id == download.id }
		// If the id is not in the group, the list is returned unchanged; the download is not
		// appended.
		if (index != -1) {
			downloads[index] = download
		}
		return downloads
	}
}
