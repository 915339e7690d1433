/*
 * Dispatches on caseIndex inside one untyped function. Index 0 treats the argument as a Kodein
 * no-arg binding context, resolves four dependencies from its direct Kodein and builds a
 * FeatureRoadUseCase. Any other index expects a Rect and returns Unit, so callers must pass the
 * argument type that matches the index.
 */
package app.di2

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import android.graphics.Rect
import com.sysazo.local.bike.infra.FeatureRoadListRepository
import com.sysazo.local.bike.infra.FeatureRoadMeshRepository
import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.usecase.FeatureRoadUseCase

class FeatureRoadUseCaseProvider(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val binder = p1 as NoArgSimpleBindingKodein<*>
                return FeatureRoadUseCase(binder.dkodein.Instance(TT(FeatureRoadMeshRepositoryTypeToken()), null) as FeatureRoadMeshRepository, binder.dkodein.Instance(TT(FeatureRoadListRepositoryType()), null) as FeatureRoadListRepository, binder.dkodein.Instance(TT(TouringRoadRepositoryKey()), null) as TouringRoadRepository, binder.dkodein.Instance(TT(AppUrlsKey2()), null) as AppUrls)
            }
            else -> {
                // The cast throws ClassCastException when the argument is not a Rect.
                p1 as Rect
                return Unit
            }
        }
    }
}
