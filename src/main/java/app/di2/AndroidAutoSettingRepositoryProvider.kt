/*
 * Builds an AndroidAutoSettingRepository around the AppContext resolved from the container through
 * AppContextType, untagged; a binding of another type makes the cast throw.
 */
package app.di2

import app.settings.AppContext
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import org.kodein.di.TT

class AndroidAutoSettingRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AndroidAutoSettingRepository> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AndroidAutoSettingRepository {
    val scope = p1
    val appContext = scope.dkodein.Instance(TT(AppContextType()), null) as AppContext
    return AndroidAutoSettingRepository(appContext)
  }
}
