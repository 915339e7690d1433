package app.di2

import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource
import org.kodein.di.TypeReference

/**
 * Its only content is the type argument LegacyGarageDataSource given to TypeReference.
 */
class LegacyGarageDataSourceKey : TypeReference<LegacyGarageDataSource>()
