/*
 * Builds the MyRouteS3Api service when variant is 0. It reads AppUrls, then asks the container for
 * a Retrofit instance tagged "S3" with the base URL as the factory argument, and creates the
 * interface from that client. Other variants return Unit.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.MyRouteS3Api
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT
import org.kodein.di.Instance

class MyRouteS3ApiProvider(
  val variant: Int,
) : Function1<Any?, Any> {
  override fun invoke(p1: Any?): Any {
    when (variant) {
      0 -> {
        val scope = p1 as org.kodein.di.bindings.NoArgSimpleBindingKodein<*>
        val kodein = scope.kodein
        val appUrlsProvider = kodein.Instance(TT(ApiModule.MyRouteS3AppUrlsTypeRef()))
        val kodein2 = scope.kodein
        val appUrlsProviderValue by appUrlsProvider
        val appUrls = appUrlsProviderValue as AppUrls
        // The "S3" tag selects a Retrofit binding apart from untagged ones, and the argument
        // carries appUrls.baseUrl.
        val clientProvider = kodein2.Instance(
          TT(ApiModule.MyRouteS3ArgTypeRef()),
          TT(ApiModule.MyRouteS3InstanceTypeRef()),
          "S3",
          ApiModule.MyRouteS3BaseUrlArg(appUrls.baseUrl),
        )
        val clientProviderValue by clientProvider
        val client = clientProviderValue as retrofit2.Retrofit
        return client.create(MyRouteS3Api::class.java) as MyRouteS3Api
      }
      else -> {
        // errors are ignored
        return Unit
      }
    }
  }
}
