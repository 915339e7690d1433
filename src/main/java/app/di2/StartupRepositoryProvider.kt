package app.di2

import com.sysazo.local.bike.infra.net.api.StartupApi
import com.sysazo.local.bike.infra.StartupRepository
import org.kodein.di.TT

/**
 * Resolves the untagged StartupApi and builds the StartupRepository on it; a binding of another type fails at the cast.
 */
class StartupRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, StartupRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): StartupRepository {
        val d_api = binder.dkodein.Instance(TT(StartupApiTypeRef()), null) as StartupApi
        return StartupRepository(d_api)
    }
}
