package app.di2

import com.sysazo.local.bike.infra.net.api.PurchaseVerifyApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.Instance

class AccountApiFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, PurchaseVerifyApi> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): PurchaseVerifyApi {
        val kodein: Kodein = singleton.kodein
        // AppUrls is resolved first because its baseUrl feeds the client lookup below.
        val appUrls by kodein.Instance(TT(PurchaseVerifyAppUrlsToken()))
        val kodein1: Kodein = singleton.kodein
        // A null or non-AppUrls value throws here, before any client is requested.
        val baseUrl = (appUrls as AppUrls).baseUrl
        // the client binding is resolved with the base URL as its argument
        val client by kodein1.Instance(
            TT(PurchaseVerifyStringToken()),
            TT(PurchaseVerifyClientToken()),
            null,
            PurchaseVerifyBaseUrlProvider(baseUrl)
        )
        // The resolved client must be an retrofit2.Retrofit instance, or this cast throws.
        return (client as retrofit2.Retrofit).b(PurchaseVerifyApi::class.java) as PurchaseVerifyApi
    }
}
