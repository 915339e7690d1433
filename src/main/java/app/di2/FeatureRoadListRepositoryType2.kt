/*
 * TypeReference key that carries FeatureRoadListRepository into Kodein's TT type tokens.
 */
package app.di2

import com.sysazo.local.bike.infra.FeatureRoadListRepository
import org.kodein.di.TypeReference

class FeatureRoadListRepositoryType2 : TypeReference<FeatureRoadListRepository>()
