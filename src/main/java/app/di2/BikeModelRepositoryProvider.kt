package app.di2

import app.settings.JsonAdapterHolder
import com.sysazo.local.bike.infra.BikeModelRepository
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDao
import com.sysazo.local.bike.infra.database.bikemodel.BikeModelDatabase
import com.sysazo.local.bike.infra.net.api.BikeModelApi
import org.kodein.di.TT

/**
 * Resolves the four untagged dependencies in constructor order: API, DAO, JSON preference store,
 * database. A binding of another type fails at its cast.
 */
class BikeModelRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, BikeModelRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): BikeModelRepository {
        val d_api = binder.dkodein.Instance(TT(BikeModelApiType()), null) as BikeModelApi
        val d_dao = binder.dkodein.Instance(TT(BikeModelDaoTypeToken()), null) as BikeModelDao
        val d_pref = binder.dkodein.Instance(TT(CacheStoreType()), null) as JsonAdapterHolder
        val d_database = binder.dkodein.Instance(TT(BikeModelDatabaseTypeToken()), null) as BikeModelDatabase
        return BikeModelRepository(d_api, d_dao, d_pref, d_database)
    }
}
