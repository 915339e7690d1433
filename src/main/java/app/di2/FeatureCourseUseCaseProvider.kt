/*
 * Binding factory that wraps the FeatureCourseRepository found under FeatureCourseRepositoryKey in
 * a new FeatureCourseUseCase on each call. A mismatched binding fails at the cast.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import com.sysazo.local.bike.infra.FeatureCourseRepository
import com.sysazo.local.bike.usecase.FeatureCourseUseCase

class FeatureCourseUseCaseProvider : Function1<NoArgSimpleBindingKodein<*>, FeatureCourseUseCase> {
    override fun invoke(binder: NoArgSimpleBindingKodein<*>): FeatureCourseUseCase {
        return FeatureCourseUseCase(
            binder.dkodein.Instance(TT(FeatureCourseRepositoryKey()), null) as FeatureCourseRepository
        )
    }
}
