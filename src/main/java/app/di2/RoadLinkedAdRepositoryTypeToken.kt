/*
 * Kodein type key that carries RoadLinkedAdRepository in its superclass type argument.
 */
package app.di2

import com.sysazo.local.bike.infra.RoadLinkedAdRepository

class RoadLinkedAdRepositoryTypeToken : org.kodein.di.TypeReference<RoadLinkedAdRepository>()
