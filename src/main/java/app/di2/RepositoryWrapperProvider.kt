package app.di2

import app.guidance.MapStateSlots
import app.map.control.MapController
import org.kodein.di.TT

class RepositoryWrapperProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, MapStateSlots> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MapStateSlots {
    val scope = dibuilder
    // Resolved through MapControllerLookupTypeRef, not UseCaseModule's MapControllerTypeRef.
    val mapController = scope.dkodein.Instance(TT(MapControllerLookupTypeRef()), null) as MapController
    return MapStateSlots(mapController)
  }
}
