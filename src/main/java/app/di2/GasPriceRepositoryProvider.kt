package app.di2

import app.settings.GasPriceFilterPrefs
import com.sysazo.local.bike.infra.GasPriceRepository
import com.sysazo.local.bike.infra.net.api.GasPriceApi

/**
 * Each lookup returns an untyped value that is cast here, so a binding of another type throws
 * ClassCastException.
 */
class GasPriceRepositoryProvider : Function1<iz.p_2, GasPriceRepository> {
  override fun invoke(dibuilder: iz.p_2): GasPriceRepository {
    val scope = dibuilder
    val api = scope.b().a(fz.j0_2.b(GasPriceApiTypeRef().superType), null) as GasPriceApi
    val prefs = scope.b().a(fz.j0_2.b(GasPriceFilterPrefsTypeRef().superType), null) as GasPriceFilterPrefs
    return GasPriceRepository(api, prefs)
  }
}
