package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import binding.SingletonBinder
import com.sysazo.local.bike.infra.net.api.FeatureCourseApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import app.di2.ApiModule
import net.DiInstanceResolver

// Case 0 handles a failure to set the route spot; any other case builds the FeatureCourseApi
// from the client bound for the app's base URL.
class FeatureCourseApiProvider(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * p must be a Throwable for case 0 and a SingletonBinder for any other case. A mismatch throws
     * ClassCastException.
     */
    override operator fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> MyFolderListViewModel.onSettingRouteSpotFailed(p as Throwable)
        else -> {
            val binder = p as SingletonBinder
            val appUrlsProvider = ProviderFactories.createProvider(
                binder.kodein,
                TypeUtils.typeToken(ApiModule.FeatureCourseAppUrlsToken().superType)
            )
            // The base URL is read first because it is the argument for the client provider, which
            // ties the API to that URL.
            val appUrls = appUrlsProvider.provide(null)
            val kodein = binder.kodein
            val baseUrl = (appUrls.value as AppUrls).baseUrl
            val clientProvider = ProviderFactories.createArgProvider(
                kodein,
                TypeUtils.typeToken(ApiModule.FeatureCourseUrlArgToken().superType),
                TypeUtils.typeToken(ApiModule.FeatureCourseRetrofitToken().superType),
                null,
                ApiModule.FeatureCourseBaseUrl(baseUrl)
            )
            (clientProvider.provide(null).value as DiInstanceResolver)
                .create(FeatureCourseApi::class.java) as FeatureCourseApi
        }
    }
}
