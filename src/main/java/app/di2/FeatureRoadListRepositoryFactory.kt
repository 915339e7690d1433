/*
 * Assembles a FeatureRoadListRepository from two container lookups, AppUrls and then
 * TouringRoadRepository, and passes them to its constructor in that order. Both lookups run on
 * every invoke, so each call returns a new repository.
 */
package app.di2

import com.sysazo.local.bike.infra.FeatureRoadListRepository
import com.sysazo.local.bike.infra.TouringRoadRepository
import com.sysazo.local.bike.infra.net.url.AppUrls
import org.kodein.di.TT

/**
 * FeatureRoadListRepository用のファクトリ
 */
class FeatureRoadListRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, FeatureRoadListRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): FeatureRoadListRepository {
        // The null tag selects the untagged AppUrlsType binding. The cast throws
        // ClassCastException if that binding isn't an AppUrls.
        val appUrls = singleton.dkodein.Instance(TT(AppUrlsType()), null) as AppUrls
        val touringRoadRepository = singleton.dkodein
            .Instance(TT(TouringRoadRepositoryType()), null) as TouringRoadRepository
        return FeatureRoadListRepository(appUrls, touringRoadRepository)
    }
}
