/*
 * Kodein type key; its FeatureCourseRepository type argument selects the binding it names.
 */
package app.di2

import com.sysazo.local.bike.infra.FeatureCourseRepository

class FeatureCourseRepositoryKey : org.kodein.di.TypeReference<FeatureCourseRepository>()
