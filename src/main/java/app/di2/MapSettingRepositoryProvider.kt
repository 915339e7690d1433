package app.di2

import app.settings.AppPrefs
import app.settings.MapSettingsStore
import com.sysazo.local.bike.infra.MapSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

// Variant 0 builds the map setting repository; any other variant ignores the error it receives
class MapSettingRepositoryProvider(
    val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any {
        // Nonzero variants ignore their argument entirely and return Unit.
        if (variant != 0) {
            return Unit
        } else {
            // Variant 0 requires a NoArgSimpleBindingKodein<*> argument; anything else throws ClassCastException here.
            // Both stores come from the binding's container.
            val binder = value as NoArgSimpleBindingKodein<*>
            return MapSettingRepository(
                binder.dkodein.Instance(TT(MapSettingsStoreType()), null) as MapSettingsStore,
                binder.dkodein.Instance(TT(PreferenceStoreType()), null) as AppPrefs
            )
        }
    }
}
