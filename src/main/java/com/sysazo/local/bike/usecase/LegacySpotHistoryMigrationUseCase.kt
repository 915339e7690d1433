package com.sysazo.local.bike.usecase

import app.settings.AppPrefs
import app.settings.SettingsHolder
import app.util8.getPrefBoolean
import app.util8.putPrefBoolean
import app.util8.toSpotHistoryEntity
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.infra.LegacySpotHistoryRepository
import com.sysazo.local.bike.infra.MemberRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Moves the spot history of the old app's database into the current spot history, once. Members
 * keep their history with their my-data on the server, so theirs is sent there; other users' is
 * stored in the local history table. Written like LegacyGarageMigrationUseCase.
 */
class LegacySpotHistoryMigrationUseCase(
    private val legacyRepository: LegacySpotHistoryRepository,
    private val spotHistoryRepository: LanraZoHistoryRepository,
    private val memberRepository: MemberRepository,
    private val settingsHolder: SettingsHolder,
    private val appPrefs: AppPrefs,
) {

    /**
     * True when legacy histories were added, so the caller refreshes what shows them.
     */
    suspend fun migrateIfNeeded(): Boolean {
        return migrationMutex.withLock {
            withContext(Dispatchers.IO) {
                migrateIfNeededInternal()
            }
        }
    }

    private suspend fun migrateIfNeededInternal(): Boolean {
        // Once finish() has stored the flag, every later call returns false at once.
        if (getPrefBoolean(appPrefs.context, PREF_NAME, KEY_MIGRATED, false)) {
            return false
        }
        if (!legacyRepository.hasLegacyDatabase()) {
            finish("legacy database not found")
            return false
        }
        val source = legacyRepository.getMigrationSource(HISTORY_LIMIT).getOrElse {
            // A read failure is final, as for the garage.
            Timber.tag(TAG).e(it, "failed to read legacy spot history")
            finish("legacy spot history is unreadable")
            return false
        }
        if (source.spotHistoryList.isEmpty()) {
            finish("legacy=${source.legacyRowCount} valid=0")
            return false
        }
        val result = if (memberRepository.isMember()) {
            spotHistoryRepository.updateMyDataCoroutineSafe(editSpotHistoryList = source.spotHistoryList).map { }
        } else {
            spotHistoryRepository.insertSpotHistoryAll(source.spotHistoryList.map { it.toSpotHistoryEntity() })
        }
        // A failed write is left unfinished, so the next call retries.
        result.exceptionOrNull()?.let {
            Timber.tag(TAG).e(it, "failed to store legacy spot history")
            return false
        }
        finish("legacy=${source.legacyRowCount} migrated=${source.spotHistoryList.size}")
        return true
    }

    private fun finish(reason: String) {
        putPrefBoolean(appPrefs.context, PREF_NAME, KEY_MIGRATED, true)
        Timber.tag(TAG).d("legacy spot history migration finished: %s", reason)
    }

    companion object {
        private const val TAG = "LegacySpotHistoryMigration"
        private const val PREF_NAME = "config"
        private const val KEY_MIGRATED = "legacy_spot_history_migrated"
        /** The spot history keeps at most 30 entries (LanraZoHistoryRepository's cap). */
        private const val HISTORY_LIMIT = 30
        private val migrationMutex = Mutex()
    }
}
