package app.di2

import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase

/**
 * Wraps the untagged ApplicationInformationRepository, the same binding InitializeUseCase
 * receives.
 */
class ApplicationInformationUseCaseProvider : Function1<iz.n_2, ApplicationInformationUseCase> {
  public override operator fun invoke(binder: iz.n_2): ApplicationInformationUseCase {
    val d_repository = binder.b().a(fz.j0_2.b(object : fz.f0_2<ApplicationInformationRepository>() {}.superType), null) as ApplicationInformationRepository
    return ApplicationInformationUseCase(d_repository)
  }
}
