/*
 * Kodein provider that builds an ApplicationInformationUseCase around the
 * ApplicationInformationRepository it resolves from the container on each invoke.
 */
package app.di2

import com.sysazo.local.bike.infra.ApplicationInformationRepository
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import org.kodein.di.TT

class ApplicationInformationUseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, ApplicationInformationUseCase> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): ApplicationInformationUseCase {
    // Resolved eagerly and untagged; the anonymous TypeReference subclass keeps the generic type
    // despite erasure.
    val d_repository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<ApplicationInformationRepository>() {}), null) as ApplicationInformationRepository
    return ApplicationInformationUseCase(d_repository)
  }
}
