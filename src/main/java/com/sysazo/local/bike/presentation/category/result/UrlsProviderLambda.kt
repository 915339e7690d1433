/*
 * Splits one Function1 by selector: 0 passes a Throwable to
 * CategoryResultViewModel.ignoreSettingRouteSpotError, and any other value returns the app URLs
 * from an AppUrlsHandler taken from Kodein.
 */
package com.sysazo.local.bike.presentation.category.result

import com.sysazo.local.bike.infra.net.AppUrlsHandler
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

// Runs one of several lambda bodies, chosen by selector
class UrlsProviderLambda(val selector: Int) : Function1<Any?, Any?> {
    //@formatter:off
    override fun invoke(p1: Any?): Any = when(selector) {
        0 -> CategoryResultViewModel.ignoreSettingRouteSpotError(p1 as Throwable)
        else -> {
            val kodein = (p1 as NoArgBindingKodein<*>).kodein
            // The delegate is lazy, so the lookup happens when getUrls reads it.
            val urlsHandler: AppUrlsHandler by kodein.instance()
            urlsHandler.getUrls()
        }
    }
    //@formatter:on
}
