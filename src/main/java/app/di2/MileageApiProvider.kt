package app.di2

import com.sysazo.local.bike.infra.net.api.MileageApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

class MileageApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein, MileageApi> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein): MileageApi {
    // AppUrls is read on every run. Its baseUrl decides which multiton entry is returned.
    val d_appUrls = fz.n_2.a(binder.kodein, TT(object : org.kodein.di.TypeReference<AppUrls>() {}.superType)).a(null)
    val baseUrl = (d_appUrls.value as AppUrls).baseUrl
    // The Retrofit instance is a multiton keyed by the base URL
    val d_retrofitBuilder = fz.n_2.b(
      binder.kodein,
      TT(object : org.kodein.di.TypeReference<String>() {}.superType),
      TT(object : org.kodein.di.TypeReference<retrofit2.Retrofit>() {}.superType),
      null
    ) { baseUrl }
    // Throws ClassCastException if the multiton entry is bound to another type.
    return (d_retrofitBuilder.a(null).value as retrofit2.Retrofit).b(MileageApi::class.java)
  }
}
