/*
 * Dispatches on kind: kind 0 converts a LanraZo with convertToSpot, and any other kind registers
 * two URL bindings on a Kodein.Builder. The handler key is bound as a Singleton made by
 * AppUrlsHandlerProvider, so Kodein builds it once for the builder's scope. The AppUrls key is
 * bound as a Provider, so each retrieval runs UrlsProviderLambda(1) again and gets a fresh result.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.presentation.category.result.UrlsProviderLambda
import app.di2.UrlModules.AppUrlsHandlerKey
import app.di2.AppUrlsHandlerProvider
import app.di2.UrlModules.AppUrlsHandlerSecondKey
import app.di2.UrlModules.AppUrlsKey
import app.di2.UrlModules.AppUrlsSecondKey
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.bindings.Singleton
import org.kodein.di.bindings.Provider
import org.kodein.di.Kodein

// Shared function object; kind selects which body runs.
class LanraZoOrModuleFunction(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // kind 0 takes a LanraZo. Any other kind takes a Kodein builder, adds two bindings and
        // returns Unit.
        return when (kind) {
            0 -> (arg as LanraZo).convertToSpot()
            else -> {
                val builder = arg as Kodein.Builder
                // Bind returns a binder that takes effect only when with() is called on it below.
                val handlerBinder = builder.Bind(TT(AppUrlsHandlerKey()), null, null)
                val handlerCreator = AppUrlsHandlerProvider()
                val scope = builder.scope
                val contextType = builder.contextType
                val handlerType = TT(AppUrlsHandlerSecondKey())
                // The Singleton uses the builder's current scope and contextType, so the handler's
                // lifetime follows the scope in force while this module is applied.
                handlerBinder.with(Singleton(scope, contextType, handlerType, null, true, handlerCreator))
                val urlsBinder = builder.Bind(TT(AppUrlsKey()), null, null)
                val urlsCreator = UrlsProviderLambda(1)
                val urlsContextType = builder.contextType
                val urlsType = TT(AppUrlsSecondKey())
                // The lambda runs with the provider's binding context as this; its result is cast
                // to AppUrls, so a different return type fails at retrieval, not at registration.
                urlsBinder.with(Provider(urlsContextType, urlsType) { urlsCreator(this) as AppUrls })
                Unit
            }
        }
    }
}
