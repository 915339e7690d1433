/*
 * Kodein provider body that builds a GarageRepository from two untagged lookups on the binding's
 * direct Kodein. The first lookup yields the GarageApi. The second yields the GarageDatabase,
 * whose garageDao() supplies the DAO. The API is resolved before the database, and a new
 * repository is created on every call.
 */
package app.di2

import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.database.garage.GarageDao
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.infra.net.api.GarageApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class GarageRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, GarageRepository> {

    override fun invoke(arg: NoArgSimpleBindingKodein<*>): GarageRepository {
        val scope: DKodein = arg
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<GarageApi> = GarageApiType()
        val api = direct.Instance(TT(apiType), null) as GarageApi
        val dao: GarageDao = (scope.dkodein.Instance(TT(GarageDatabaseTypeToken()), null) as GarageDatabase).garageDao()
        return GarageRepository(api, dao)
    }
}
