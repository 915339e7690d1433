package app.di2

import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.Kodein
import org.kodein.di.TT

class AccountApiFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, PurchaseVerifyApi> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): PurchaseVerifyApi {
        val kodein: Kodein = singleton.kodein
        // AppUrls is resolved first because its baseUrl feeds the client lookup below.
        val appUrls = fz.n_2.a(kodein, TT(PurchaseVerifyAppUrlsToken().superType)).a(null)
        val kodein1: Kodein = singleton.kodein
        // A null or non-AppUrls value throws here, before any client is requested.
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // the client binding is resolved with the base URL as its argument
        val client = fz.n_2.b(
            kodein1,
            TT(PurchaseVerifyStringToken().superType),
            TT(PurchaseVerifyClientToken().superType),
            null,
            PurchaseVerifyBaseUrlProvider(baseUrl)
        ).a(null)
        // The resolved client must be an retrofit2.Retrofit instance, or this cast throws.
        return (client.value as retrofit2.Retrofit).b(PurchaseVerifyApi::class.java) as PurchaseVerifyApi
    }
}
