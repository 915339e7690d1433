package app.di2

import com.sysazo.local.bike.infra.RoadTypeRepository
import com.sysazo.local.bike.infra.net.api.RoadTypeApi

/**
 * Each run builds a new RoadTypeRepository around the untagged RoadTypeApi.
 */
class RoadTypeRepositoryProvider : Function1<iz.p_2, RoadTypeRepository> {
  public override operator fun invoke(binder: iz.p_2): RoadTypeRepository {
    val d_api = binder.b().a(fz.j0_2.b(RoadTypeApiKey().superType), null) as RoadTypeApi
    return RoadTypeRepository(d_api)
  }
}
