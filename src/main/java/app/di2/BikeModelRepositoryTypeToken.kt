/*
 * Kodein type key that carries BikeModelRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.BikeModelRepository

class BikeModelRepositoryTypeToken : org.kodein.di.TypeReference<BikeModelRepository>()
