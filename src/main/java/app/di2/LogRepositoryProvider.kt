/*
 * Builds a new LogRepository on each call, using the container's LogApi looked up by LogApiKey2.
 * The cast throws ClassCastException if that binding yields a different type.
 */
package app.di2

import com.sysazo.local.bike.infra.LogRepository
import com.sysazo.local.bike.infra.net.api.LogApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class LogRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, LogRepository> {
    /**
     * The single LogApi dependency comes from the binding's container.
     */
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): LogRepository {
        return LogRepository(
            binder.dkodein.Instance(TT(LogApiKey2()), null) as LogApi
        )
    }
}
