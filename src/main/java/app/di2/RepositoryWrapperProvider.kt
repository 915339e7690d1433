package app.di2

import app.guidance.MapStateSlots
import app.map.control.MapController
import org.kodein.di.TT

class RepositoryWrapperProvider : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, MapStateSlots> {
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): MapStateSlots {
    val scope = dibuilder
    // Resolved through MapControllerType, not UseCaseModule's MapControllerTypeRef; both key the
    // same MapController binding.
    val mapController = scope.dkodein.Instance(TT(MapControllerType()), null) as MapController
    return MapStateSlots(mapController)
  }
}
