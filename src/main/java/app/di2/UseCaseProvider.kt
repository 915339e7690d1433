package app.di2

import app.map.MapUseCaseHolder
import app.map.control.MapController
import com.sysazo.local.bike.usecase.ExperimentalUseCase
import com.sysazo.local.bike.usecase.LogUseCase

class UseCaseProvider : Function1<iz.n_2, MapUseCaseHolder> {
  /**
   * Unlike the other providers, this one receives iz.n_2, and its keys are nested in
   * UseCaseModule.
   */
  override fun invoke(dibuilder: iz.n_2): MapUseCaseHolder {
    val scope = dibuilder
    // Resolved in the order MapUseCaseHolder's constructor takes them.
    val mapController = scope.b().a(fz.j0_2.b(UseCaseModule.MapControllerTypeRef().superType), null) as MapController
    val experimentalUseCase = scope.b().a(fz.j0_2.b(UseCaseModule.ExperimentalUseCaseTypeRef().superType), null) as ExperimentalUseCase
    val logUseCase = scope.b().a(fz.j0_2.b(UseCaseModule.LogUseCaseTypeRef().superType), null) as LogUseCase
    return MapUseCaseHolder(mapController, experimentalUseCase, logUseCase)
  }
}
