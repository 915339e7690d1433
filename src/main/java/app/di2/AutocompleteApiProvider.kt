package app.di2

import com.sysazo.local.bike.infra.net.api.AutocompleteApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

class AutocompleteApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein, AutocompleteApi> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein): AutocompleteApi {
    val kodein = p1.kodein
    val appUrlsProvider = fz.n_2.a(kodein, TT(ApiModule.AutocompleteAppUrlsTypeRef().superType))
    val kodein2 = p1.kodein
    // AppUrls is forced first, because its baseUrl is the argument for the client lookup.
    val appUrls = appUrlsProvider.a(null).value as AppUrls
    // A null tag here, unlike the "S3" tag MyRouteS3ApiProvider passes.
    val clientProvider = fz.n_2.b(
      kodein2,
      TT(ApiModule.AutocompleteArgTypeRef().superType),
      TT(ApiModule.AutocompleteInstanceTypeRef().superType),
      null,
      ApiModule.AutocompleteBaseUrlArg(appUrls.baseUrl),
    )
    val client = clientProvider.a(null).value as retrofit2.Retrofit
    return client.b(AutocompleteApi::class.java) as AutocompleteApi
  }
}
