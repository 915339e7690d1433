/*
 * Creates the AutocompleteApi service from a Retrofit client. AppUrls is resolved first, and its
 * baseUrl becomes the argument of an untagged factory lookup for the Retrofit instance, which then
 * builds the interface with create.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.AutocompleteApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

class AutocompleteApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, AutocompleteApi> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): AutocompleteApi {
    val kodein = p1.kodein
    val appUrlsProvider = kodein.Instance(TT(ApiModule.AutocompleteAppUrlsTypeRef()))
    val kodein2 = p1.kodein
    val appUrlsProviderValue by appUrlsProvider
    val appUrls = appUrlsProviderValue as AppUrls
    // appUrls is read before this call because its baseUrl feeds the factory argument built here.
    val clientProvider = kodein2.Instance(
      TT(ApiModule.AutocompleteArgTypeRef()),
      TT(ApiModule.AutocompleteInstanceTypeRef()),
      null,
      ApiModule.AutocompleteBaseUrlArg(appUrls.baseUrl),
    )
    val clientProviderValue by clientProvider
    val client = clientProviderValue as retrofit2.Retrofit
    return client.create(AutocompleteApi::class.java) as AutocompleteApi
  }
}
