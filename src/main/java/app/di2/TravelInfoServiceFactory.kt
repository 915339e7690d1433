/*
 * Builds a new CheckInRallySync on each invoke from a TravelInfoUseCase, a MapSettingUseCase and
 * the MapController. Each is resolved through the binding's dkodein with no argument.
 */
package app.di2

import app.checkin.rally.CheckInRallySync
import app.map.control.MapController
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase
import org.kodein.di.TT

class TravelInfoServiceFactory : (org.kodein.di.bindings.NoArgSimpleBindingKodein<*>) -> CheckInRallySync {
    override fun invoke(bind: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): CheckInRallySync {
        // Arguments resolve in written order, so a missing TravelInfoUseCaseType binding throws
        // before either map lookup runs.
        return CheckInRallySync(
            travelInfoUseCase = bind.dkodein.Instance(TT(TravelInfoUseCaseType()), null) as TravelInfoUseCase,
            mapSettingUseCase = bind.dkodein.Instance(TT(MapSettingUseCaseKey()), null) as MapSettingUseCase,
            mapStateController = bind.dkodein.Instance(TT(MapControllerType()), null) as MapController,
        )
    }
}
