package app.di2

import com.sysazo.local.bike.infra.net.api.MyRouteS3Api
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

/**
 * Only variant 0 yields an API; any other variant returns Unit.
 */
class MyRouteS3ApiProvider(
  val variant: Int,
) : Function1<Any?, Any> {
  override fun invoke(p1: Any?): Any {
    when (variant) {
      0 -> {
        val scope = p1 as org.kodein.di.bindings.NoArgSimpleBindingKodein
        val kodein = scope.kodein
        val appUrlsProvider = fz.n_2.a(kodein, TT(ApiModule.MyRouteS3AppUrlsTypeRef().superType))
        val kodein2 = scope.kodein
        // AppUrls must be forced first, because its baseUrl is the argument to the client lookup
        // below.
        val appUrls = appUrlsProvider.a(null).value as AppUrls
        // The "S3" tag selects this client binding; a different tag would resolve another client
        // or none.
        val clientProvider = fz.n_2.b(
          kodein2,
          TT(ApiModule.MyRouteS3ArgTypeRef().superType),
          TT(ApiModule.MyRouteS3InstanceTypeRef().superType),
          "S3",
          ApiModule.MyRouteS3BaseUrlArg(appUrls.baseUrl),
        )
        val client = clientProvider.a(null).value as retrofit2.Retrofit
        return client.b(MyRouteS3Api::class.java) as MyRouteS3Api
      }
      else -> {
        // errors are ignored
        return Unit
      }
    }
  }
}
