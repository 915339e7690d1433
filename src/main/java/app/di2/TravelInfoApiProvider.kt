package app.di2

import app.di.bindings.ProviderFactories
import app.di.bindings.TypeUtils
import com.sysazo.local.bike.infra.net.api.TravelInfoApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import di.binding.Binder2
import resolver.DiInstanceResolver

class TravelInfoApiProvider : Function1<Binder2, TravelInfoApi> {
    override fun invoke(binder: Binder2): TravelInfoApi {
        // AppUrls must be resolved first, because its base URL is the argument for the resolver
        // lookup below.
        val appUrlsProperty = ProviderFactories.instance(
            binder.kodein,
            TypeUtils.typeToken(AppUrlsToken38().superType)
        )
        val appUrls = appUrlsProperty.provideDelegate(null)
        val kodein = binder.kodein
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The resolver is looked up with the base URL as its argument
        val resolverProperty = ProviderFactories.instanceWithArg(
            kodein,
            TypeUtils.typeToken(TravelInfoBaseUrlArgToken().superType),
            TypeUtils.typeToken(TravelInfoApiFactoryToken().superType),
            null,
            TravelInfoBaseUrlProvider(baseUrl)
        )
        // The API instance is taken from the resolver by interface class, not from the binder
        // directly.
        return (resolverProperty.provideDelegate(null).value as DiInstanceResolver)
            .getInstance(TravelInfoApi::class.java)
    }
}
