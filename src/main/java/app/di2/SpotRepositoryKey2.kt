/*
 * Type token for SpotRepository; subclassing keeps the type argument at runtime.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.SpotRepository

class SpotRepositoryKey2 : TypeReference<SpotRepository>()
