package app.di2

import app.guidance.MapStateSlots
import app.map.control.MapController

class RepositoryWrapperProvider : Function1<iz.p_2, MapStateSlots> {
  override fun invoke(dibuilder: iz.p_2): MapStateSlots {
    val scope = dibuilder
    // Resolved through MapControllerLookupTypeRef, not UseCaseModule's MapControllerTypeRef.
    val mapController = scope.b().a(fz.j0_2.b(MapControllerLookupTypeRef().superType), null) as MapController
    return MapStateSlots(mapController)
  }
}
