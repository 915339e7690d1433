/*
 * Chooses by kind between handing a Throwable to the view model's offline-address fallback and
 * reading the direction from a MapSettingsStore, which ignores the value.
 */
package com.sysazo.local.bike.presentation.spotdetail

import app.settings.MapSettingsStore

// Shared callback whose behaviour is selected by kind.
class SpotDetailFailureFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 ->
            SpotDetailViewModel.fallbackAddressFromOfflineError(target as SpotDetailViewModel, value as Throwable)
        else ->
            (target as MapSettingsStore).getDirection()
    }
}
