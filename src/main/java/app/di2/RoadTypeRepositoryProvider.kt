/*
 * Kodein provider that eagerly resolves a RoadTypeApi through the RoadTypeApiKey token and wraps
 * it in a new RoadTypeRepository on each invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.RoadTypeRepository
import com.sysazo.local.bike.infra.net.api.RoadTypeApi
import org.kodein.di.TT

class RoadTypeRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, RoadTypeRepository> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): RoadTypeRepository {
    val d_api = binder.dkodein.Instance(TT(RoadTypeApiKey()), null) as RoadTypeApi
    return RoadTypeRepository(d_api)
  }
}
