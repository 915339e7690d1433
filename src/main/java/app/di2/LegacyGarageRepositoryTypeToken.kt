/*
 * Captures LegacyGarageRepository as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.LegacyGarageRepository

class LegacyGarageRepositoryTypeToken : org.kodein.di.TypeReference<LegacyGarageRepository>()
