package app.di2

import com.sysazo.local.bike.infra.GarageRepository
import com.sysazo.local.bike.infra.database.garage.GarageDao
import com.sysazo.local.bike.infra.database.garage.GarageDatabase
import com.sysazo.local.bike.infra.net.api.GarageApi
import app.di.bindings.f0_2
import app.di.bindings.g_2
import app.di.bindings.j0_2
import di.binding.p_2

class GarageRepositoryProvider : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        val scope: g_2 = arg as p_2<*>
        val direct: g_2 = scope.b()
        val apiType: f0_2<GarageApi> = GarageApiType()
        val typeProperties = j0_2.a_5
        val api = direct.a(j0_2.b(apiType.superType), null) as GarageApi
        // Only the DAO reaches GarageRepository. The database is resolved just to call
        // garageDao(), and both lookups are untagged.
        val dao: GarageDao = (scope.b().a(j0_2.b(GarageDatabaseType().superType), null) as GarageDatabase).garageDao()
        return GarageRepository(api, dao)
    }
}
