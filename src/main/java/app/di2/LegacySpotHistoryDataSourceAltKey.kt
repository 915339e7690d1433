/*
 * Carries LegacySpotHistoryDataSource as a type token, like LegacySpotHistoryDataSourceKey.
 */
package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import org.kodein.di.TypeReference

class LegacySpotHistoryDataSourceAltKey : TypeReference<LegacySpotHistoryDataSource>()
