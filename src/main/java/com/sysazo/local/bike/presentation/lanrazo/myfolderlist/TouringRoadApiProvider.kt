package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import binding.SingletonBinder
import com.sysazo.local.bike.infra.net.api.TouringRoadApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import app.di2.ApiModule
import net.DiInstanceResolver

// Case 0 handles a failure to add a via point; any other case builds the TouringRoadApi
// from the client bound for the app's base URL.
class TouringRoadApiProvider(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Case 0 expects p to be a Throwable, and other cases expect a SingletonBinder. Any other type
     * fails at the cast.
     */
    override operator fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> MyFolderListViewModel.onAddViaFailed(p as Throwable)
        else -> {
            val binder = p as SingletonBinder
            val appUrlsProvider = ProviderFactories.createProvider(
                binder.kodein,
                TypeUtils.typeToken(ApiModule.TouringRoadAppUrlsToken().superType)
            )
            val appUrls = appUrlsProvider.provide(null)
            val kodein = binder.kodein
            // The client provider needs this base URL as its argument, so the URLs are resolved
            // before the client.
            val baseUrl = (appUrls.value as AppUrls).baseUrl
            val clientProvider = ProviderFactories.createArgProvider(
                kodein,
                TypeUtils.typeToken(ApiModule.TouringRoadUrlArgToken().superType),
                TypeUtils.typeToken(ApiModule.TouringRoadRetrofitToken().superType),
                null,
                ApiModule.TouringRoadBaseUrl(baseUrl)
            )
            (clientProvider.provide(null).value as DiInstanceResolver)
                .create(TouringRoadApi::class.java) as TouringRoadApi
        }
    }
}
