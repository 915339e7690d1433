package app.di2

import app.settings.ContextWrapper2
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.infra.net.api.DriveLogApi
import app.di.bindings.j0_2
import di.binding.p_2

internal class DataSettingRepositoryProvider : Function1<p_2, Any> {
    override fun invoke(binder: p_2): Any {
        val diBuilder = binder.b()
        val key = j0_2.b(ServiceTypeKeyH().superType)
        val contextWrapper = diBuilder.a(key, null as Any?)
        val diBuilder2 = binder.b()
        // Looked up through the same DriveLogApiKey class declared for DriveLogApi.
        val driveLogApi = diBuilder2.a(
            j0_2.b(DriveLogApiKey().superType),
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
