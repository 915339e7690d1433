package app.di2

import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.LogRepository
import com.sysazo.local.bike.infra.net.api.LogApi
import di.binding.Binder2

class LogRepositoryProvider : Function1<Binder2, LogRepository> {
    /**
     * The single LogApi dependency comes from the parent binder.
     */
    override fun invoke(binder: Binder2): LogRepository {
        return LogRepository(
            binder.parent().instance(TypeUtils.typeToken(LogApiKey().superType), null) as LogApi
        )
    }
}
