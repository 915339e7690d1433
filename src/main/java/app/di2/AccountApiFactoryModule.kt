package app.di2

import com.sysazo.local.bike.infra.net.api.AccountApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.Instance

class AccountApiFactoryModule : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AccountApi> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AccountApi {
        val kodein: Kodein = singleton.kodein
        // This is resolved first because its baseUrl is the argument for the client lookup that
        // follows.
        val appUrls by kodein.Instance(TT(AccountAppUrlsToken()))
        val kodein1: Kodein = singleton.kodein
        val baseUrl = (appUrls as AppUrls).baseUrl
        // the client binding is resolved with the base URL as its argument
        val client by kodein1.Instance(
            TT(AccountStringToken()),
            TT(AccountClientToken()),
            null,
            AccountBaseUrlProvider(baseUrl)
        )
        // A client that is not an retrofit2.Retrofit instance throws at this cast.
        return (client as retrofit2.Retrofit).b(AccountApi::class.java) as AccountApi
    }
}
