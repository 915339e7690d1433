/*
 * Supplies a new MapCustomRepository on each invoke of a Kodein no-argument binding, passing the
 * resolved map settings store as mapSettingPref.
 */
package app.di2

import app.settings.MapSettingsStore
import com.sysazo.local.bike.infra.MapCustomRepository
import org.kodein.di.TT

class MapCustomRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> MapCustomRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MapCustomRepository {
        // dkodein resolves directly against the container the binding belongs to; nothing is
        // cached here.
        val kodein = bind.dkodein
        // The store is looked up under MapSettingsStoreType and cast to MapSettingsStore.
        return MapCustomRepository(
            mapSettingPref = kodein.Instance(TT(MapSettingsStoreType()), null) as MapSettingsStore,
        )
    }
}
