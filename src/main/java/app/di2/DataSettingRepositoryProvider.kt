package app.di2

import app.settings.ContextWrapper2
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.infra.net.api.DriveLogApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DataSettingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, Any> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): Any {
        val diBuilder = binder.b()
        val key = TT(ServiceTypeKeyH().superType)
        val contextWrapper = diBuilder.a(key, null as Any?)
        val diBuilder2 = binder.b()
        // Looked up through the same DriveLogApiKey class declared for DriveLogApi.
        val driveLogApi = diBuilder2.a(
            TT(DriveLogApiKey().superType),
            null as Any?
        )
        // Named arguments fix which lookup feeds which parameter; both casts throw on mismatched
        // bindings.
        return DataSettingRepository(
            legacyDriveLogDataSource = contextWrapper as ContextWrapper2,
            api = driveLogApi as DriveLogApi
        )
    }
}
