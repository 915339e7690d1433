/*
 * Kodein provider that creates a MileageApi proxy from the Retrofit that a factory binding returns
 * for the base URL in AppUrls.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.MileageApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

class MileageApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, MileageApi> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MileageApi {
    val d_appUrls by binder.kodein.Instance(TT(object : org.kodein.di.TypeReference<AppUrls>() {}))
    // Reading baseUrl triggers the lazy AppUrls lookup, so AppUrls is resolved before the Retrofit
    // factory runs.
    val baseUrl = (d_appUrls as AppUrls).baseUrl
    // The Retrofit instance is a multiton keyed by the base URL
    val d_retrofitBuilder = binder.kodein.Instance(
      TT(object : org.kodein.di.TypeReference<String>() {}),
      TT(object : org.kodein.di.TypeReference<retrofit2.Retrofit>() {}),
      null
    ) { baseUrl }
    // The Retrofit is fetched only when this delegate is read on the next line, with baseUrl as
    // the factory argument.
    val d_retrofitBuilderValue by d_retrofitBuilder
    return (d_retrofitBuilderValue as retrofit2.Retrofit).create(MileageApi::class.java)
  }
}
