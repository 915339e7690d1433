package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.TrafficMapRepository
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.bike.infra.net.api.TrafficMapApi
import di.binding.Binder2

/**
 * The city code is fixed when the provider is constructed and goes to every repository it builds.
 */
class TrafficMapRepositoryProvider(val cityCode: String) : Function1<Binder2, TrafficMapRepository> {
    /**
     * Database and API both come from the parent binder.
     */
    override fun invoke(binder: Binder2): TrafficMapRepository {
        return TrafficMapRepository(
            cityCode,
            binder.parent().instance(
                TypeUtils.typeToken(TrafficMapDatabaseTypeToken().superType), null
            ) as TrafficMapDatabase,
            binder.parent().instance(TypeUtils.typeToken(TrafficMapApiTypeToken().superType), null) as TrafficMapApi
        )
    }
}
