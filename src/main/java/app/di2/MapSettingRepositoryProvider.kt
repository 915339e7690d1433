package app.di2

import app.di.bindings.TypeUtils
import app.settings.AppPrefs
import app.settings.MapSettingsStore
import com.sysazo.local.bike.infra.MapSettingRepository
import di.binding.Binder2

// Variant 0 builds the map setting repository; any other variant ignores the error it receives
class MapSettingRepositoryProvider(
    val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        // Nonzero variants ignore their argument entirely and return Unit.
        if (variant != 0) {
            return Unit
        } else {
            // Variant 0 requires a Binder2 argument; anything else throws ClassCastException here.
            // Both stores come from the parent binder.
            val binder = value as Binder2
            return MapSettingRepository(
                binder.parent().instance(
                    TypeUtils.typeToken(MapSettingsStoreType().superType), null
                ) as MapSettingsStore,
                binder.parent().instance(
                    TypeUtils.typeToken(PreferenceStoreType().superType), null
                ) as AppPrefs
            )
        }
    }
}
