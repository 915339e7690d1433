/*
 * Builds a MapIconSettingRepository from the ElnoRixSettings resolved, untagged, under the
 * UserTypeRef token.
 */
package app.di2

import app.settings.ElnoRixSettings
import com.sysazo.local.bike.infra.MapIconSettingRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class MapIconSettingRepositoryProvider : Function1<NoArgSimpleBindingKodein<*>, MapIconSettingRepository> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): MapIconSettingRepository {
        val diBuilder = binder.dkodein
        val key = TT(UserTypeRef())
        val elnoRixSettings = diBuilder.Instance(key, null as Any?)
        // The cast throws ClassCastException if the UserTypeRef binding yields anything but
        // ElnoRixSettings.
        return MapIconSettingRepository(elnoRixSettings as ElnoRixSettings)
    }
}
