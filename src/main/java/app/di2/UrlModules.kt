package app.di2

import app.settings.DebugPreference
import com.sysazo.local.bike.infra.net.AppUrlsHandler
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.LanraZoOrModuleFunction
import org.kodein.di.Kodein

/**
 * Holds the URL Kodein module and its key classes. AppUrls and AppUrlsHandler each have several
 * distinct keys.
 */
internal object UrlModules {

    val urlModule = Kodein.Module(name = "UrlModule", init = LanraZoOrModuleFunction(1))

    class AppUrlsHandlerKey : fz.f0_2<AppUrlsHandler>()
    class AppUrlsKey : fz.f0_2<AppUrls>()
    class AppUrlsSecondKey : fz.f0_2<AppUrls>()
    class AppUrlsHandlerSecondKey : fz.f0_2<AppUrlsHandler>()
    /**
     * Carries DebugPreference, like FavoriteSpotTypeRef, despite the spot name.
     */
    class SpotTypeSecondRef : fz.f0_2<DebugPreference>()
    class AppUrlsHandlerThirdKey : fz.f0_2<AppUrlsHandler>()
}
