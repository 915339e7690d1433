/*
 * Kodein type key capturing LegacyGarageDataSource as its generic argument for lookups.
 */
package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource

class LegacyGarageDataSourceTypeRef : org.kodein.di.TypeReference<LegacyGarageDataSource>()
