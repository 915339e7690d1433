package app.di2

import app.normero.NormeroNotifier
import app.map.control.MapController
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.LogUseCase
import org.kodein.di.TT

class UseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, NormeroNotifier> {
  /**
   * Unlike the other providers, this one receives org.kodein.di.bindings.NoArgBindingKodein, and its keys are nested in
   * UseCaseModule.
   */
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgBindingKodein<*>): NormeroNotifier {
    val scope = dibuilder
    // Resolved in the order NormeroNotifier's constructor takes them.
    val mapController = scope.dkodein.Instance(TT(UseCaseModule.MapControllerTypeRef()), null) as MapController
    val experimentalUseCase = scope.dkodein.Instance(TT(UseCaseModule.ExperimentalUseCaseTypeRef()), null) as ExperimentalUseCase
    val logUseCase = scope.dkodein.Instance(TT(UseCaseModule.LogUseCaseTypeRef()), null) as LogUseCase
    return NormeroNotifier(mapController, experimentalUseCase, logUseCase)
  }
}
