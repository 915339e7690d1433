/*
 * Keeps one Downloader per group id and feeds it the group's current downloads. Downloaders are
 * held through weak references, so ones no longer used elsewhere can be collected. All access goes
 * through one lock. updateDownloader creates a downloader when none is live, while updateIfPresent
 * only refreshes one that already exists.
 */
package app.fetch.core

import app.fetch.downloader.Downloader
import app.io.slice.DownloadReason
import com.tonyodev.fetch2.Download
import java.lang.ref.WeakReference

class FetchObserverRegistry(
	val namespace: String,
	val downloadProvider: FetchGroupDownloads
) {
	val lock = Any()
	/**
	 * Values may point to downloaders that have been collected; removeClearedObservers drops those
	 * entries.
	 */
	val observers = mutableMapOf<Int, WeakReference<Downloader>>()

	fun removeClearedObservers() {
		synchronized(lock) {
			val iterator = observers.iterator()
			while (iterator.hasNext()) {
				if (iterator.next().value.get() == null) iterator.remove()
			}
		}
	}

	fun getOrCreateDownloader(
		groupId: Int,
		reason: DownloadReason
	): Downloader {
		synchronized(lock) {
			// A cleared reference counts as absent, so a new downloader replaces the stale entry.
			val existing = observers[groupId]?.get()
			if (existing != null) return existing

			val newDownloader = Downloader(namespace)
			val downloads = downloadProvider.fetchDatabaseManagerWrapper.getDownloadsByGroup(groupId)
			// A new downloader is seeded with the whole group and no single triggering download.
			newDownloader.update(downloads, null, reason)
			val weakReference = WeakReference(newDownloader)
			observers[groupId] = weakReference
			return newDownloader
		}
	}

	fun updateDownloader(
		groupId: Int,
		download: Download,
		reason: DownloadReason
	): Downloader {
		synchronized(lock) {
			// Taking the lock again inside getOrCreateDownloader is fine, because synchronized is
			// reentrant on the same thread.
			val downloader = getOrCreateDownloader(groupId, reason)
			val downloads = downloadProvider.replaceInGroup(groupId, download)
			downloader.update(downloads, download, reason)
			return downloader
		}
	}

	fun updateIfPresent(
		groupId: Int,
		download: Download,
		reason: DownloadReason
	) {
		synchronized(lock) {
			// Returns without reading the database when no live downloader exists for the group.
			val downloader = observers[groupId]?.get() ?: return
			val downloads = downloadProvider.replaceInGroup(groupId, download)
			downloader.update(downloads, download, reason)
		}
	}
}
