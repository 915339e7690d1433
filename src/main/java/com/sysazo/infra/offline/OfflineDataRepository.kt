package com.sysazo.infra.offline

import android.content.Context
import app.offline2.LocalStorage
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The car screens' view of the downloaded offline data: whether an archive is stored (the phone's
 * offline storage). Whether the rider may use it (the licence) is the callers' check.
 */
class OfflineDataRepository private constructor(private val localStorage: LocalStorage) {

    /** True when an offline archive is stored. */
    fun isAvailable(): Boolean = localStorage.hasOfflineArchive()

    companion object {
        /** Reads the phone's offline storage (the application's Kodein). */
        @JvmStatic
        fun getInstance(context: Context): OfflineDataRepository =
            OfflineDataRepository((context.applicationContext as KodeinAware).kodein.direct.instance())
    }
}
