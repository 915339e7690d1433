package app.di2

import android.content.Context
import app.settings.MainBikePrefs

/**
 * Creates the MainBikePrefs that BikeViewModelModule binds, each invoke a new one around the captured Context; bind is never read.
 */
class SettingsServiceContextProvider(val context: Context) : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> MainBikePrefs {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MainBikePrefs {
        return MainBikePrefs(context)
    }
}
