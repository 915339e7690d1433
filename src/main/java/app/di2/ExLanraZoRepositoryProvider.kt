package app.di2

import app.settings.SettingsHolder
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import com.sysazo.local.bike.infra.net.api.ExLanraZoApi
import com.sysazo.local.bike.infra.net.api.ExLanraZoS3Api
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ExLanraZoRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, ExLanraZoRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): ExLanraZoRepository {
        // Four dependencies from the binding's container, passed in constructor order: API, S3 API,
        // database, settings holder. Each cast throws if a binding yields another type.
        return ExLanraZoRepository(
            binder.dkodein.Instance(TT(ExLanraZoApiTypeRef()), null) as ExLanraZoApi,
            binder.dkodein.Instance(TT(ExLanraZoS3ApiTypeRef()), null) as ExLanraZoS3Api,
            binder.dkodein.Instance(TT(ExLanraZoDatabaseTypeRef()), null) as ExLanraZoDatabase,
            binder.dkodein.Instance(TT(AppStateStoreType()), null) as SettingsHolder
        )
    }
}
