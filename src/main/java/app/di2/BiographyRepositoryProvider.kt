package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyApi
import com.sysazo.local.bike.infra.BiographyRepository
import org.kodein.di.TT

/**
 * Resolves the untagged BiographyApi and builds the BiographyRepository on it; a binding of another type fails at the cast.
 */
class BiographyRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, BiographyRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): BiographyRepository {
        val d_api = binder.dkodein.Instance(TT(BiographyApiTypeToken()), null) as BiographyApi
        return BiographyRepository(d_api)
    }
}
