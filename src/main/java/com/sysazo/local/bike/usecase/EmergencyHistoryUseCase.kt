/*
 * Exposes the stored emergency-call history by delegating straight to EmergencyHistoryRepository,
 * both to list every entry and to clear them all.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.EmergencyHistoryRepository
import com.sysazo.local.bike.infra.database.emergencycall.EmergencyHistoryEntity

class EmergencyHistoryUseCase(
    private val repository: EmergencyHistoryRepository
) {
    /**
     * 緊急通報履歴の一覧を取得する
     */
    suspend fun getAllHistories(): List<EmergencyHistoryEntity> = repository.getAllHistory()

    suspend fun clearAll(){
        repository.clearAll()
    }
}
