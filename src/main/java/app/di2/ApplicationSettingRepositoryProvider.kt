/*
 * Builds an ApplicationSettingRepository around the AppPrefs resolved through AppPrefsType, not
 * UseCaseModule.AppPrefsTypeRef, returning a new repository on each invoke.
 */
package app.di2

import app.settings.AppPrefs
import com.sysazo.local.bike.infra.ApplicationSettingRepository
import org.kodein.di.TT

class ApplicationSettingRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, ApplicationSettingRepository> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): ApplicationSettingRepository {
    val scope = p1
    val prefs = scope.dkodein.Instance(TT(AppPrefsType()), null) as AppPrefs
    return ApplicationSettingRepository(prefs)
  }
}
