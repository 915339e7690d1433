package app.di2

import app.settings.MapSettingsStore
import com.sysazo.local.bike.infra.MapCustomRepository
import org.kodein.di.TT

class MapCustomRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> MapCustomRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MapCustomRepository {
        val kodein = bind.b()
        // The store is looked up under MapCustomRepositoryStoreType, not MapSettingsStoreType, yet
        // it is cast to MapSettingsStore.
        return MapCustomRepository(
            store = kodein.Instance(TT(MapCustomRepositoryStoreType().superType), null) as MapSettingsStore,
        )
    }
}
