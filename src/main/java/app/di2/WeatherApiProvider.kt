/*
 * The id is fixed at construction and chooses the role, so one class serves two lambdas; the
 * untyped p1 is cast to the binder or to a Rect to match. In the id 0 branch, the base URL from
 * AppUrls picks a Retrofit from the String-argument factory binding, and that Retrofit creates the
 * WeatherApi proxy.
 */
package app.di2

import android.graphics.Rect
import com.sysazo.local.bike.infra.net.api.WeatherApi
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

class WeatherApiProvider(@JvmField val id: Int) : Function1<Any?, Any> {
  // id 0 provides the WeatherApi singleton; any other id is a no-op callback taking a Rect
  public override operator fun invoke(p1: Any?): Any {
    when (id) {
      0 -> {
        val binder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*> = p1 as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
        val d_appUrls by binder.kodein.Instance(TT(object : org.kodein.di.TypeReference<AppUrls>() {}))
        val baseUrl = (d_appUrls as AppUrls).baseUrl
        val d_retrofitBuilder = binder.kodein.Instance(
          TT(object : org.kodein.di.TypeReference<String>() {}),
          TT(object : org.kodein.di.TypeReference<retrofit2.Retrofit>() {}),
          null
        ) { baseUrl }
        val d_retrofitBuilderValue by d_retrofitBuilder
        return (d_retrofitBuilderValue as retrofit2.Retrofit).create(WeatherApi::class.java)
      }
      else -> {
        // A non-Rect argument, null included, throws ClassCastException because the cast target is
        // non-nullable.
        val rect: Rect = p1 as Rect
        return Unit
      }
    }
  }
}
