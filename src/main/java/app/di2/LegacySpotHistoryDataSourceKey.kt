package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import app.di.bindings.f0_2

/**
 * Type argument LegacySpotHistoryDataSource, the same one LegacySpotHistoryDataSourceAltKey
 * carries.
 */
class LegacySpotHistoryDataSourceKey : f0_2<LegacySpotHistoryDataSource>()
