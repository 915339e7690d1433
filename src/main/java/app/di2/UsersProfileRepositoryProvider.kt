package app.di2

import com.sysazo.local.bike.infra.net.api.UsersProfileApi
import com.sysazo.local.bike.infra.UsersProfileRepository
import org.kodein.di.TT

/**
 * Resolves the untagged UsersProfileApi and builds the UsersProfileRepository on it; a binding of another type fails at the cast.
 */
class UsersProfileRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, UsersProfileRepository> {
    override fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): UsersProfileRepository {
        val d_api = binder.dkodein.Instance(TT(UsersProfileApiKey()), null) as UsersProfileApi
        return UsersProfileRepository(d_api)
    }
}
