/*
 * Builds a GasPriceRepository from two untagged lookups, the GasPriceApi keyed by GasPriceApiKey
 * and the GasPriceFilterPrefs keyed by GasPriceFilterPrefsType, passed to the constructor in that
 * order.
 */
package app.di2

import app.settings.GasPriceFilterPrefs
import com.sysazo.local.bike.infra.GasPriceRepository
import com.sysazo.local.bike.infra.net.api.GasPriceApi
import org.kodein.di.TT

class GasPriceRepositoryProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, GasPriceRepository> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): GasPriceRepository {
    val scope = dibuilder
    val api = scope.dkodein.Instance(TT(GasPriceApiKey()), null) as GasPriceApi
    val prefs = scope.dkodein.Instance(TT(GasPriceFilterPrefsType()), null) as GasPriceFilterPrefs
    return GasPriceRepository(api, prefs)
  }
}
