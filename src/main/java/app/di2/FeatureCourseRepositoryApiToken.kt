package app.di2

import com.sysazo.local.bike.infra.net.api.FeatureCourseApi
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument FeatureCourseApi given to TypeReference.
 */
class FeatureCourseRepositoryApiToken : TypeReference<FeatureCourseApi>()
