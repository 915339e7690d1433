/*
 * Kodein type key that carries TouringRoadApi in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.TouringRoadApi

class TouringRoadApiTypeToken : org.kodein.di.TypeReference<TouringRoadApi>()
