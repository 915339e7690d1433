package app.di2

import app.di.bindings.TypeUtils
import app.settings.SettingsHolder
import com.sysazo.local.bike.infra.ExLanraZoRepository
import com.sysazo.local.bike.infra.database.exmyspot.ExLanraZoDatabase
import com.sysazo.local.bike.infra.net.api.ExLanraZoApi
import com.sysazo.local.bike.infra.net.api.ExLanraZoS3Api
import di.binding.Binder2

class ExLanraZoRepositoryProvider : Function1<Binder2, ExLanraZoRepository> {
    override fun invoke(binder: Binder2): ExLanraZoRepository {
        // Four dependencies from the parent binder, passed in constructor order: API, S3 API,
        // database, settings holder. Each cast throws if a binding yields another type.
        return ExLanraZoRepository(
            binder.parent().instance(
                TypeUtils.typeToken(ExLanraZoApiTypeRef().superType), null
            ) as ExLanraZoApi,
            binder.parent().instance(
                TypeUtils.typeToken(ExLanraZoS3ApiTypeRef().superType), null
            ) as ExLanraZoS3Api,
            binder.parent().instance(
                TypeUtils.typeToken(ExLanraZoDatabaseTypeRef().superType), null
            ) as ExLanraZoDatabase,
            binder.parent().instance(TypeUtils.typeToken(SettingsHolderTypeRef().superType), null) as SettingsHolder
        )
    }
}
