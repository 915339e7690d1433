package app.di2

import com.sysazo.local.bike.infra.net.api.UserLocationApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

class UserLocationApiFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein) -> UserLocationApi {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein): UserLocationApi {
        val kodein = bind.kodein
        // AppUrls comes through UserLocationAppUrlsType and must be resolved first, because its
        // baseUrl feeds the client lookup below.
        val appUrlsProperty = fz.n_2.a(kodein, TT(UserLocationAppUrlsType().superType))
        val appUrls = appUrlsProperty.a(null)
        val kodein1 = bind.kodein
        val baseUrl = (appUrls.value as AppUrls).baseUrl
        // The API client is resolved with the base URL as its binding argument.
        val clientProperty = fz.n_2.b(
            kodein1,
            TT(UserLocationBaseUrlType().superType),
            TT(UserLocEventApiClientType().superType),
            null,
            UserLocationBaseUrlArg(baseUrl)
        )
        // The resolved client must be an retrofit2.Retrofit, and b receives the UserLocationApi class.
        return (clientProperty.a(null).value as retrofit2.Retrofit).b(UserLocationApi::class.java) as UserLocationApi
    }
}
