/*
 * Builds a UserLocationRepository around the UserLocationApi resolved, untagged, under the
 * UserLocationApiType token.
 */
package app.di2

import com.sysazo.local.bike.infra.UserLocationRepository
import com.sysazo.local.bike.infra.net.api.UserLocationApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class UserLocationRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, UserLocationRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): UserLocationRepository {
        val diBuilder = binder.dkodein
        val userLocationApi = diBuilder.Instance(
            TT(UserLocationApiType()),
            null as Any?
        )
        // The cast throws ClassCastException if that binding yields anything other than a
        // UserLocationApi.
        return UserLocationRepository(userLocationApi as UserLocationApi)
    }
}
