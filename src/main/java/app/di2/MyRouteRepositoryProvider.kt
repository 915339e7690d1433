/*
 * Builds a MyRouteRepository from the base URL fixed at construction plus three untagged container
 * lookups: MyRouteApi, MyRouteS3Api and RoutePrefs, the last keyed by RouteGroupTypeRef.
 */
package app.di2

import app.settings.RoutePrefs
import com.sysazo.local.bike.infra.MyRouteRepository
import com.sysazo.local.bike.infra.net.api.MyRouteApi
import com.sysazo.local.bike.infra.net.api.MyRouteS3Api
import org.kodein.di.TT

class MyRouteRepositoryProvider(
  val `$baseUrl`: String,
) : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, MyRouteRepository> {
  override fun invoke(p1: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MyRouteRepository {
    val scope = p1
    val api = scope.dkodein.Instance(TT(MyRouteApiTypeRef()), null) as MyRouteApi
    val myRouteS3Api = scope.dkodein.Instance(TT(MyRouteS3ApiTypeRef()), null) as MyRouteS3Api
    val prefs = scope.dkodein.Instance(TT(RouteGroupTypeRef()), null) as RoutePrefs
    // The base URL is passed first and never comes from the container.
    return MyRouteRepository(this.`$baseUrl`, api, myRouteS3Api, prefs)
  }
}
