/*
 * Kodein provider that reads the base URL from AppUrls, gets the Retrofit that the untagged
 * String-argument factory binding builds for that URL, and creates a StargazingApi proxy from it.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.StargazingApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

class StargazingApiProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, StargazingApi> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): StargazingApi {
    val d_appUrls by binder.kodein.Instance(TT(object : org.kodein.di.TypeReference<AppUrls>() {}))
    val baseUrl = (d_appUrls as AppUrls).baseUrl
    val d_retrofitBuilder = binder.kodein.Instance(
      TT(object : org.kodein.di.TypeReference<String>() {}),
      TT(object : org.kodein.di.TypeReference<retrofit2.Retrofit>() {}),
      null
    ) { baseUrl }
    // Both delegates are lazy: AppUrls resolves when baseUrl is read, and the Retrofit resolves
    // when this value is cast.
    val d_retrofitBuilderValue by d_retrofitBuilder
    return (d_retrofitBuilderValue as retrofit2.Retrofit).create(StargazingApi::class.java)
  }
}
