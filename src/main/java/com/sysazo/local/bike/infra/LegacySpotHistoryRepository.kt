/*
 * Reads up to limit rows from the legacy spot history table on the IO dispatcher and converts each
 * to a SpotHistory, dropping rows that cannot be converted. The raw row count is kept beside the
 * converted list, so callers can tell how many rows were skipped.
 */
package com.sysazo.local.bike.infra

import com.sysazo.local.bike.data.DateFormat
import com.sysazo.local.bike.data.my.SpotHistory
import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryDataSource
import com.sysazo.local.bike.infra.database.legacy.LegacySpotHistoryRow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LegacySpotHistoryRepository(
    private val dataSource: LegacySpotHistoryDataSource,
) {
    /**
     * legacyRowCount counts rows read before any are dropped; for 10 rows with 2 rejected it is
     * 10, while spotHistoryList holds 8.
     */
    data class MigrationSource(
        val legacyRowCount: Int,
        val spotHistoryList: List<SpotHistory>,
    )

    /**
     * Any exception from the query or the conversion becomes a failed Result.
     */
    suspend fun getMigrationSource(limit: Int): Result<MigrationSource> = withContext(Dispatchers.IO) {
        runCatching {
            val legacyRowList = dataSource.selectSpotHistoryList(limit)
            val spotHistoryList = legacyRowList.mapNotNull { row ->
                row.toSpotHistoryOrNull()
            }
            MigrationSource(
                legacyRowCount = legacyRowList.size,
                spotHistoryList = spotHistoryList,
            )
        }
    }

    suspend fun hasLegacyDatabase(): Boolean = withContext(Dispatchers.IO) {
        dataSource.exists()
    }

    /**
     * Returns null as soon as lat, lon or the time is missing or rejected, so later fields are not
     * checked.
     */
    private fun LegacySpotHistoryRow.toSpotHistoryOrNull(): SpotHistory? {
        val latValue = lat?.takeIf { isValidCoordValue(it) } ?: return null
        val lonValue = lon?.takeIf { isValidCoordValue(it) } ?: return null
        val postTime = timeStamp?.let { toUnixTimeSecondOrNull(it) } ?: return null

        // The legacy row has one time, so it fills both registerTime and updateTime. Rows failing
        // isValid are also dropped.
        return SpotHistory(
            address = address,
            name = name,
            lon = lonValue,
            lat = latValue,
            tel = tel,
            provId = provId,
            spotId = spotId,
            cateCode = cateCode,
            nodeId = nodeId,
            note = note,
            registerTime = postTime,
            updateTime = postTime,
        ).takeIf { it.isValid() }
    }

    /**
     * Rejects exactly 0 and Int.MAX_VALUE; negative values pass.
     */
    private fun isValidCoordValue(coordValue: Int): Boolean {
        return coordValue != 0 && coordValue != Int.MAX_VALUE
    }

    /**
     * Parses the number's decimal digits with the second-precision format, then turns milliseconds
     * into whole seconds as a string, e.g. 1234567890 ms becomes "1234567"; a parse failure gives
     * null.
     */
    private fun toUnixTimeSecondOrNull(timeStamp: Long): String? {
        val date = DateFormat.DATETIME_UNIT_SECOND.toDate(timeStamp.toString()) ?: return null
        return (date.time / MILLIS_PER_SECOND).toString()
    }

    companion object {
        private const val MILLIS_PER_SECOND = 1000L
    }
}
