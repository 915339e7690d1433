/*
 * Declares the URL Kodein module and the key classes used for AppUrls, AppUrlsHandler and
 * DebugPreference lookups.
 */
package app.di2

import app.settings.DebugPreference
import com.sysazo.local.bike.infra.net.AppUrlsHandler
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.LanraZoOrModuleFunction
import org.kodein.di.Kodein

internal object UrlModules {

    /**
     * Kodein stores init and runs it only when the module is imported. LanraZoOrModuleFunction(1)
     * then adds the bindings to the importing builder.
     */
    val urlModule = Kodein.Module(name = "UrlModule", init = { LanraZoOrModuleFunction(1).invoke(this) })

    class AppUrlsHandlerKey : org.kodein.di.TypeReference<AppUrlsHandler>()
    class AppUrlsKey : org.kodein.di.TypeReference<AppUrls>()
    /**
     * AppUrlsKey and AppUrlsSecondKey carry the same type, so both resolve the same binding.
     */
    class AppUrlsSecondKey : org.kodein.di.TypeReference<AppUrls>()
    class AppUrlsHandlerSecondKey : org.kodein.di.TypeReference<AppUrlsHandler>()
    /**
     * Carries DebugPreference, like FavoriteSpotTypeRef.
     */
    class SpotTypeSecondRef : org.kodein.di.TypeReference<DebugPreference>()
    /**
     * Third key carrying AppUrlsHandler, so it resolves like the other two.
     */
    class AppUrlsHandlerThirdKey : org.kodein.di.TypeReference<AppUrlsHandler>()
}
