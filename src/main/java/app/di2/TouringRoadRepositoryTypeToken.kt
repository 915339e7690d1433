/*
 * Kodein type key that carries TouringRoadRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository

class TouringRoadRepositoryTypeToken : org.kodein.di.TypeReference<TouringRoadRepository>()
