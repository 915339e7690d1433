/*
 * Runs legacy garage reads on the IO dispatcher.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.infra.database.legacy.LegacyGarageDataSource
import com.sysazo.local.bike.infra.database.legacy.LegacyGarageRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LegacyGarageRepository(
    private val dataSource: LegacyGarageDataSource,
) {
    /**
     * Exceptions from the query come back as a failed Result instead of being thrown.
     */
    suspend fun getLegacyGarageList(): Result<List<LegacyGarageRow>> = withContext(Dispatchers.IO) {
        runCatching {
            dataSource.selectGarageList()
        }
    }

    /**
     * Unlike the list read, exceptions from exists() are not caught and reach the caller.
     */
    suspend fun hasLegacyDatabase(): Boolean = withContext(Dispatchers.IO) {
        dataSource.exists()
    }
}
