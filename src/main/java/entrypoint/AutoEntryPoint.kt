package entrypoint

import data.RouteDistanceApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * What the car screens take from the application's graph.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AutoEntryPoint {
    fun routeDistanceApi(): RouteDistanceApi
}
