package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import app.di.bindings.f0_2

/**
 * Same type argument as LegacySpotHistoryDataSourceKey, yet a separate class.
 */
class LegacySpotHistoryDataSourceAltKey : f0_2<LegacySpotHistoryDataSource>()
