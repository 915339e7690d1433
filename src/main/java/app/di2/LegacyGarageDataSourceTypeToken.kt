/*
 * Captures LegacyGarageDataSource as a runtime generic type for Kodein lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource

class LegacyGarageDataSourceTypeToken : org.kodein.di.TypeReference<LegacyGarageDataSource>()
