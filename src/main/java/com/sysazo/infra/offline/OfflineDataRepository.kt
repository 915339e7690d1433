package com.sysazo.infra.offline

import android.annotation.SuppressLint
import android.content.Context
import app.offline2.LocalStorage
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The offline data the phone app has downloaded, as the car app reads it: the offline archive
 * kept in the phone's LocalStorage (from the application's Kodein).
 */
class OfflineDataRepository private constructor(private val context: Context) {

    private val localStorage: LocalStorage
        get() = (context as KodeinAware).kodein.direct.instance<LocalStorage>()

    /**
     * The stored offline archive, read on each call; null when none is downloaded.
     */
    val offlineData: OfflineMapFiles?
        get() = OfflineMapFiles(localStorage.offlineArchivePath).takeIf { it.getPath() != null }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: OfflineDataRepository? = null

        @JvmStatic
        fun getInstance(context: Context): OfflineDataRepository =
            instance ?: synchronized(this) {
                instance ?: OfflineDataRepository(context.applicationContext).also { instance = it }
            }
    }
}
