package app.di2

import com.sysazo.local.bike.infra.net.api.UserLocationApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

class UserLocationApiFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> UserLocationApi {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): UserLocationApi {
        val kodein = bind.kodein
        // AppUrls comes through UserLocationAppUrlsType and must be resolved first, because its
        // baseUrl feeds the client lookup below.
        val appUrlsProperty = kodein.Instance(TT(UserLocationAppUrlsType()))
        val appUrls by appUrlsProperty
        val kodein1 = bind.kodein
        val baseUrl = (appUrls as AppUrls).baseUrl
        // The API client is resolved with the base URL as its binding argument.
        val clientProperty = kodein1.Instance(
            TT(UserLocationBaseUrlType()),
            TT(UserLocEventApiClientType()),
            null,
            UserLocationBaseUrlArg(baseUrl)
        )
        // The resolved client must be an retrofit2.Retrofit, and b receives the UserLocationApi class.
        val clientPropertyValue by clientProperty
        return (clientPropertyValue as retrofit2.Retrofit).b(UserLocationApi::class.java) as UserLocationApi
    }
}
