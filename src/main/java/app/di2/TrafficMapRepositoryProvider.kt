/*
 * Binding factory for TrafficMapRepository. The city code comes first, followed by the database
 * and the API found under their type tokens. A cast throws ClassCastException when a binding
 * yields another type.
 */
package app.di2

import com.sysazo.local.bike.infra.TrafficMapRepository
import com.sysazo.local.bike.infra.database.trafficMap.TrafficMapDatabase
import com.sysazo.local.bike.infra.net.api.TrafficMapApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * cityCode is set once here, so every repository this instance builds gets the same code.
 */
class TrafficMapRepositoryProvider(val cityCode: String) : Function1<NoArgSimpleBindingKodein<*>, TrafficMapRepository> {
    /**
     * Database and API both come from the binding's container.
     */
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): TrafficMapRepository {
        return TrafficMapRepository(
            cityCode,
            binder.dkodein.Instance(TT(TrafficMapDatabaseTypeToken()), null) as TrafficMapDatabase,
            binder.dkodein.Instance(TT(TrafficMapApiTypeToken()), null) as TrafficMapApi
        )
    }
}
