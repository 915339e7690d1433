package app.di2

import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.net.api.StartupApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.Binder2
import resolver.DiInstanceResolver

class StartupApiProvider : Function1<Binder2, StartupApi> {
    override fun invoke(binder: Binder2): StartupApi {
        // AppUrls must be resolved first, because its base URL is the argument for the resolver
        // lookup below.
        val appUrlsProperty = ProviderFactories.instance(
            binder.kodein,
            TypeUtils.typeToken(AppUrlsToken33().superType)
        )
        val appUrls = appUrlsProperty.provideDelegate(null)
        val kodein = binder.kodein
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The resolver is looked up with the base URL as its argument
        val resolverProperty = ProviderFactories.instanceWithArg(
            kodein,
            TypeUtils.typeToken(StartupBaseUrlArgToken().superType),
            TypeUtils.typeToken(StartupApiFactoryToken().superType),
            null,
            StartupBaseUrlProvider(baseUrl)
        )
        // The API instance is taken from the resolver by interface class, not from the binder
        // directly.
        return (resolverProperty.provideDelegate(null).value as DiInstanceResolver)
            .getInstance(StartupApi::class.java)
    }
}
