/*
 * Builds an OpinionRepository around the OpinionApi resolved untagged through OpinionApiKey,
 * creating a new repository on each invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.OpinionRepository
import com.sysazo.local.bike.infra.net.api.OpinionApi
import org.kodein.di.TT

class OpinionRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, OpinionRepository> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): OpinionRepository {
    val scope = p1
    val api = scope.dkodein.Instance(TT(OpinionApiKey()), null) as OpinionApi
    return OpinionRepository(api)
  }
}
