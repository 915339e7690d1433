package app.di2

import app.map.MapUseCaseHolder
import app.map.control.MapController
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.LogUseCase

class UseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein, MapUseCaseHolder> {
  /**
   * Unlike the other providers, this one receives org.kodein.di.bindings.NoArgBindingKodein, and its keys are nested in
   * UseCaseModule.
   */
  override fun invoke(dibuilder: org.kodein.di.bindings.NoArgBindingKodein): MapUseCaseHolder {
    val scope = dibuilder
    // Resolved in the order MapUseCaseHolder's constructor takes them.
    val mapController = scope.b().a(fz.j0_2.b(UseCaseModule.MapControllerTypeRef().superType), null) as MapController
    val experimentalUseCase = scope.b().a(fz.j0_2.b(UseCaseModule.ExperimentalUseCaseTypeRef().superType), null) as ExperimentalUseCase
    val logUseCase = scope.b().a(fz.j0_2.b(UseCaseModule.LogUseCaseTypeRef().superType), null) as LogUseCase
    return MapUseCaseHolder(mapController, experimentalUseCase, logUseCase)
  }
}
