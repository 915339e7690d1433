package app.di2

import com.sysazo.local.bike.infra.net.api.StargazingApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

class StargazingApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein, StargazingApi> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein): StargazingApi {
    // AppUrls is read on every run. Its baseUrl selects the shared multiton entry.
    val d_appUrls = fz.n_2.a(binder.kodein, TT(object : org.kodein.di.TypeReference<AppUrls>() {}.superType)).a(null)
    val baseUrl = (d_appUrls.value as AppUrls).baseUrl
    val d_retrofitBuilder = fz.n_2.b(
      binder.kodein,
      TT(object : org.kodein.di.TypeReference<String>() {}.superType),
      TT(object : org.kodein.di.TypeReference<retrofit2.Retrofit>() {}.superType),
      null
    ) { baseUrl }
    // Shares the instance with the other APIs whose base URLs match.
    return (d_retrofitBuilder.a(null).value as retrofit2.Retrofit).b(StargazingApi::class.java)
  }
}
