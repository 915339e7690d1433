/*
 * Dispatches on kind. Kinds 0 and 1 pass obj to a BikeEditFragment or to a highway area view
 * model, and any other kind builds a LocalStorage that names the offline data archive to use. For
 * that path the target is a Context. An archive path is set only for Plus course users, and only
 * when no download is running, a latest local version exists and the request info for the app's
 * version code is valid. An expired auth then clears whatever was set and marks the storage
 * outdated.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.text.TextUtils
import com.sysazo.local.bike.presentation.traffictext.top.TrafficTextTopHighwayAreaViewModel
import com.sysazo.local.bike.data.traffictext.TrafficTextArea
import app.bike.badge.PackageInfoFlagsKt.getDefaultPackageInfoFlags
import androidx.core.content.pm.PackageInfoCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.di2.ArchivePathResolver
import app.download.LocalOfflineDataInfo
import app.offline2.LocalStorage
import offlinedata.OfflineDataFiles
import app.settings.AuthPrefs

/** Shared lambda body; [kind] selects which lambda it stands for. */
class BikeEditDispatchFunction(
    @JvmField val TemplateCoreView: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> return BikeEditFragment.updateInputText(this.TemplateCoreView as BikeEditFragment, obj as String)
            1 -> return TrafficTextTopHighwayAreaViewModel.onSearchAreaSuccess(this.TemplateCoreView as TrafficTextTopHighwayAreaViewModel, obj as List<TrafficTextArea>)
            else -> {
                val context = this.TemplateCoreView as Context
                val repository = LocalStorage()
                val authPrefs = AuthPrefs(context)
                if (authPrefs.isPlusCourse) {
                    val packageInfo: PackageInfo
                    if (Build.VERSION.SDK_INT >= 33) {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), getDefaultPackageInfoFlags())
                    } else {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
                    }
                    // getLongVersionCode packs versionCodeMajor into the upper 32 bits, and toInt
                    // keeps only the lower 32, which is the plain versionCode.
                    val versionCode = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
                    val offlineDataRequestInfo = OfflineDataFiles.getOfflineDataMeta().getTargetRequestInfo(versionCode)
                    val latestVersionName = OfflineDataFiles.getLatestVersionName(context)
                    // With no latest version name the empty info is built, but it never reaches
                    // resolveArchivePath, because the broadcast check below also requires a
                    // non-empty name.
                    val localOfflineDataInfo = if (TextUtils.isEmpty(latestVersionName)) {
                        LocalOfflineDataInfo()
                    } else {
                        LocalOfflineDataInfo.create(latestVersionName, OfflineDataFiles.getVersionDir(context, latestVersionName))
                    }
                    // The running check broadcast is only received while a download is in progress
                    if (!LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("com.sysazo.offlinedata2.filter.FILTER_RUNNING_CHECK")) && !TextUtils.isEmpty(latestVersionName)) {
                        if (offlineDataRequestInfo.isValid) {
                            val dataVersion = offlineDataRequestInfo.dataVersion
                            val localVersion = localOfflineDataInfo.version
                            // When the requested version differs from the local one, the local
                            // archive is used only if the requested version is not yet on disk.
                            // For example, requested v2 with local v1 and v2 already downloaded
                            // leaves the path and version unset.
                            if (!TextUtils.equals(dataVersion, localVersion)) {
                                if (!OfflineDataFiles.isVersionDownloaded(context, offlineDataRequestInfo.dataVersion)) {
                                    repository.offlineArchivePath = ArchivePathResolver.resolveArchivePath(localOfflineDataInfo)
                                    repository.offlineVersion = latestVersionName
                                }
                            } else {
                                repository.offlineArchivePath = ArchivePathResolver.resolveArchivePath(localOfflineDataInfo)
                                repository.offlineVersion = latestVersionName
                            }
                        }
                    }
                }
                // This applies to any path set above. Clearing both fields and setting isOutdated
                // means callers get no archive once auth has expired.
                if (repository.hasOfflineArchive() && authPrefs.isAuthExpired) {
                    repository.offlineArchivePath = ""
                    repository.offlineVersion = ""
                    repository.isOutdated = true
                }
                return repository
            }
        }
    }
}
