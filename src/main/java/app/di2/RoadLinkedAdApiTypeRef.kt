/*
 * Kodein type key capturing RoadLinkedAdApi as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.net.api.RoadLinkedAdApi

class RoadLinkedAdApiTypeRef : org.kodein.di.TypeReference<RoadLinkedAdApi>()
