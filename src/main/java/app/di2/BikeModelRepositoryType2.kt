/*
 * TypeReference key that carries BikeModelRepository into Kodein's TT type tokens.
 */
package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository
import org.kodein.di.TypeReference

class BikeModelRepositoryType2 : TypeReference<BikeModelRepository>()
