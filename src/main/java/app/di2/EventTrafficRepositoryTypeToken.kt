/*
 * Kodein type key that carries EventTrafficRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.EventTrafficRepository

class EventTrafficRepositoryTypeToken : org.kodein.di.TypeReference<EventTrafficRepository>()
