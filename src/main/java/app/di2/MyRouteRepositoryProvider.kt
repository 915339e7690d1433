package app.di2

import app.settings.RoutePrefs
import com.sysazo.local.bike.infra.MyRouteRepository
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.api.MyRouteS3Api
import org.kodein.di.TT

class MyRouteRepositoryProvider(
  val `$baseUrl`: String,
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein, MyRouteRepository> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein): MyRouteRepository {
    val scope = p1
    val api = scope.b().Instance(TT(MyRouteApiTypeRef().superType), null) as MyRouteApi
    val myRouteS3Api = scope.b().Instance(TT(MyRouteS3ApiTypeRef().superType), null) as MyRouteS3Api
    // RoutePrefs is keyed by RouteGroupTypeRef; no key named for RoutePrefs is used.
    val prefs = scope.b().Instance(TT(RouteGroupTypeRef().superType), null) as RoutePrefs
    return MyRouteRepository(this.`$baseUrl`, api, myRouteS3Api, prefs)
  }
}
