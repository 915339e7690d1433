/*
 * Type token for GasPriceRepository; the type argument survives erasure through subclassing.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.GasPriceRepository

class GasPriceRepositoryKey2 : TypeReference<GasPriceRepository>()
