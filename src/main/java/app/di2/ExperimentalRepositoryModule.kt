/*
 * Builds an ExperimentalRepository from the ContextKeeper resolved in the container.
 */
package app.di2

import app.settings.ContextKeeper
import com.sysazo.local.bike.infra.ExperimentalRepository
import org.kodein.di.TT

internal class ExperimentalRepositoryModule : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, ExperimentalRepository> {

    override fun invoke(bindingKodein: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ExperimentalRepository {
        return kotlin.run {
            // The lookup throws if the carried type is unbound, and the cast fails on another
            // type.
            ExperimentalRepository(
                bindingKodein.dkodein.Instance(TT(ContextKeeperType()), null) as ContextKeeper
            )
        }
    }
}
