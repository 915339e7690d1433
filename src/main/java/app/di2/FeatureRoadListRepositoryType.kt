/*
 * Kodein TypeReference subclass that keeps FeatureRoadListRepository as a reified generic type.
 */
package app.di2

import com.sysazo.local.bike.infra.FeatureRoadListRepository

class FeatureRoadListRepositoryType() : org.kodein.di.TypeReference<FeatureRoadListRepository>() {
}
