/*
 * Resolves the FareTableApi from the container and wraps it in a new FareTableRepository on every
 * invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.FareTableRepository
import com.sysazo.local.bike.infra.net.api.FareTableApi
import org.kodein.di.TT

/**
 * FareTableRepository用のファクトリ
 */
class FareTableRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, FareTableRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): FareTableRepository {
        // Untagged lookup keyed by FareTableRepositoryApiToken. A binding of another type fails
        // the cast with ClassCastException.
        val fareTableApi = singleton.dkodein
            .Instance(TT(FareTableRepositoryApiToken()), null) as FareTableApi
        return FareTableRepository(fareTableApi)
    }
}
