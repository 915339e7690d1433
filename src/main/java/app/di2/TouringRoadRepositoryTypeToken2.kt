/*
 * Captures TouringRoadRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.TouringRoadRepository

class TouringRoadRepositoryTypeToken2 : org.kodein.di.TypeReference<TouringRoadRepository>()
