/*
 * Kodein type token that captures GarageRepository through its generic superclass.
 */
package app.di2

import org.kodein.di.TypeReference
import com.sysazo.local.bike.infra.GarageRepository

class GarageRepositoryType : TypeReference<GarageRepository>()
