package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource
import app.di.bindings.f0_2

/**
 * Its only content is the type argument LegacyGarageDataSource given to f0_2.
 */
class LegacyGarageDataSourceKey : f0_2<LegacyGarageDataSource>()
