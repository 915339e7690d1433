/*
 * Kodein type key capturing LegacyGarageRepository as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.LegacyGarageRepository

class LegacyGarageRepositoryTypeRef : org.kodein.di.TypeReference<LegacyGarageRepository>()
