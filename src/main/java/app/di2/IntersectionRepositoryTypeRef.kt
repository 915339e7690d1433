/*
 * Kodein type key capturing IntersectionRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.IntersectionRepository

class IntersectionRepositoryTypeRef : org.kodein.di.TypeReference<IntersectionRepository>()
