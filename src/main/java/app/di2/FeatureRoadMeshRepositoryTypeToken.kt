/*
 * Captures FeatureRoadMeshRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.FeatureRoadMeshRepository

class FeatureRoadMeshRepositoryTypeToken : org.kodein.di.TypeReference<FeatureRoadMeshRepository>()
