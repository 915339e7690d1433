/*
 * Builds a new MediaLogRepository on each invoke of a Kodein no-argument binding, giving it the
 * container's MediaApi.
 */
package app.di2

import com.sysazo.local.bike.infra.MediaLogRepository
import com.sysazo.local.bike.infra.net.api.MediaApi
import org.kodein.di.TT

class MediaLogRepositoryFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> MediaLogRepository {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MediaLogRepository {
        val kodein = bind.dkodein
        // The api comes from the MediaApiType binding; a bound object that is not a MediaApi makes
        // the cast throw.
        return MediaLogRepository(
            api = kodein.Instance(TT(MediaApiType()), null) as MediaApi,
        )
    }
}
