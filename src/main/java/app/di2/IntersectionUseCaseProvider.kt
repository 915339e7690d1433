/*
 * Kodein provider that resolves the untagged IntersectionRepository and wraps it in a new
 * IntersectionUseCase; a missing binding makes the lookup throw.
 */
package app.di2

import com.sysazo.local.bike.infra.IntersectionRepository
import com.sysazo.local.bike.usecase.IntersectionUseCase
import org.kodein.di.TT

class IntersectionUseCaseProvider : Function1<org.kodein.di.bindings.NoArgBindingKodein<*>, IntersectionUseCase> {
  public override operator fun invoke(binder: org.kodein.di.bindings.NoArgBindingKodein<*>): IntersectionUseCase {
    val d_intersectionRepository = binder.dkodein.Instance(TT(object : org.kodein.di.TypeReference<IntersectionRepository>() {}), null) as IntersectionRepository
    // Each invoke builds a new use case; whether instances are shared depends on how the binding
    // is scoped.
    return IntersectionUseCase(d_intersectionRepository)
  }
}
