/*
 * Resolves FeatureCourseApi from the container on each call and returns a new
 * FeatureCourseRepository that wraps it.
 */
package app.di2

import com.sysazo.local.bike.infra.FeatureCourseRepository
import com.sysazo.local.bike.infra.net.api.FeatureCourseApi
import org.kodein.di.TT

/**
 * FeatureCourseRepository用のファクトリ
 */
class FeatureCourseRepositoryFactory : Function1<org.kodein.di.bindings.NoArgSimpleBindingKodein<*>, FeatureCourseRepository> {
    override fun invoke(singleton: org.kodein.di.bindings.NoArgSimpleBindingKodein<*>): FeatureCourseRepository {
        // The null tag selects the untagged FeatureCourseRepositoryApiToken binding. The cast
        // throws unless that binding yields a FeatureCourseApi.
        val featureCourseApi = singleton.dkodein
            .Instance(TT(FeatureCourseRepositoryApiToken()), null) as FeatureCourseApi
        return FeatureCourseRepository(featureCourseApi)
    }
}
