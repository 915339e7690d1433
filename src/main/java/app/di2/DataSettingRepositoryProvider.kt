/*
 * Assembles a DataSettingRepository from two untagged container lookups. The ContextWrapper2 found
 * under GarageStoreKey becomes its preference store, and the DriveLogApi found under
 * DriveLogApiKey becomes its API.
 */
package app.di2

import app.settings.ContextWrapper2
import com.sysazo.local.bike.infra.DataSettingRepository
import com.sysazo.local.bike.infra.net.api.DriveLogApi
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DataSettingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, DataSettingRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): DataSettingRepository {
        val diBuilder = binder.dkodein
        // GarageStoreKey is used here rather than GarageStoreAltKey, though both carry
        // ContextWrapper2.
        val key = TT(GarageStoreKey())
        val contextWrapper = diBuilder.Instance(key, null as Any?)
        val diBuilder2 = binder.dkodein
        val driveLogApi = diBuilder2.Instance(
            TT(DriveLogApiKey()),
            null as Any?
        )
        // Named arguments tie each cast value to its parameter, whatever order the constructor
        // declares them in.
        return DataSettingRepository(
            dataSettingPref = contextWrapper as ContextWrapper2,
            driveLogApi = driveLogApi as DriveLogApi
        )
    }
}
