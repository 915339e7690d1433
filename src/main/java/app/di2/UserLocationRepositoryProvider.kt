package app.di2

import com.sysazo.local.bike.infra.UserLocationRepository
import com.sysazo.local.bike.infra.net.api.UserLocationApi
import app.di.bindings.j0_2
import di.binding.p_2

internal class UserLocationRepositoryProvider : Function1<p_2, Any> {
    override fun invoke(binder: p_2): Any {
        val diBuilder = binder.b()
        val userLocationApi = diBuilder.a(
            j0_2.b(UserLocationApiType().superType),
            null as Any?
        )
        // The cast happens here; a binding of another type under UserLocationApiType throws
        // ClassCastException.
        return UserLocationRepository(userLocationApi as UserLocationApi)
    }
}
