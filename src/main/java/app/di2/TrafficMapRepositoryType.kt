/*
 * TypeReference key that carries TrafficMapRepository into Kodein's TT type tokens.
 */
package app.di2

import com.sysazo.local.bike.infra.TrafficMapRepository
import org.kodein.di.TypeReference

class TrafficMapRepositoryType : TypeReference<TrafficMapRepository>()
