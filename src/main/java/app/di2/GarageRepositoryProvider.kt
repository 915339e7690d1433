package app.di2

import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.database.garage.GarageDao
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.infra.net.api.GarageApi
import org.kodein.di.TypeReference
import org.kodein.di.DKodein
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class GarageRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: DKodein = arg as NoArgSimpleBindingKodein<*>
        val direct: DKodein = scope.dkodein
        val apiType: TypeReference<GarageApi> = GarageApiType()
        val api = direct.Instance(TT(apiType), null) as GarageApi
        // Only the DAO reaches GarageRepository. The database is resolved just to call
        // garageDao(), and both lookups are untagged.
        val dao: GarageDao = (scope.dkodein.Instance(TT(GarageDatabaseType()), null) as GarageDatabase).garageDao()
        return GarageRepository(api, dao)
    }
}
