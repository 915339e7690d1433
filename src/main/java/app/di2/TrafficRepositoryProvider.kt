/*
 * Kodein provider that eagerly resolves the untagged TrafficApi through the TrafficApiType token
 * and wraps it in a new TrafficRepository on each invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.TrafficRepository
import com.sysazo.local.bike.infra.net.api.TrafficApi
import org.kodein.di.TT

class TrafficRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, TrafficRepository> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): TrafficRepository {
    val d_api = binder.dkodein.Instance(TT(TrafficApiType()), null) as TrafficApi
    return TrafficRepository(d_api)
  }
}
