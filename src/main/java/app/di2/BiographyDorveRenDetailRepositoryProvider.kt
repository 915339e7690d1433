package app.di2

import com.sysazo.local.bike.infra.net.api.BiographyDorveRenDetailApi
import com.sysazo.local.bike.infra.BiographyDorveRenDetailRepository
import org.kodein.di.TT

/**
 * Resolves the untagged BiographyDorveRenDetailApi and builds the BiographyDorveRenDetailRepository on it; a binding of another type fails at the cast.
 */
class BiographyDorveRenDetailRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, BiographyDorveRenDetailRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): BiographyDorveRenDetailRepository {
        val d_api = binder.dkodein.Instance(TT(BiographyDorveRenDetailApiTypeToken()), null) as BiographyDorveRenDetailApi
        return BiographyDorveRenDetailRepository(d_api)
    }
}
