package app.di2

import com.sysazo.local.bike.infra.FareTableRepository
import com.sysazo.local.bike.infra.net.api.FareTableApi

/**
 * FareTableRepository用のファクトリ
 */
class FareTableRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, FareTableRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): FareTableRepository {
        // The lookup must yield a FareTableApi; a null or other type throws here.
        val fareTableApi = singleton.b()
            .a(fz.j0_2.b(FareTableRepositoryApiToken().superType), null) as FareTableApi
        return FareTableRepository(fareTableApi)
    }
}
