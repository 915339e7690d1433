/*
 * When the user is not a safety member, wipes the recent log, the contact info, call data, history
 * and safety-only garage fields, then refreshes the button state. Safety members only get the
 * refresh.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.infra.RecentLogRepository

class EmergencyCallCleanupUseCase(
    private val recentLogRepository: RecentLogRepository,
    private val emergencyCallInfoUseCase: EmergencyCallInfoUseCase,
    private val emergencyCallUseCase: EmergencyCallUseCase,
    private val emergencyHistoryUseCase: EmergencyHistoryUseCase,
    private val garageUseCase: GarageUseCase,
    private val memberUseCase: MemberUseCase,
    private val buttonStateUseCase: EmergencyCallButtonStateUseCase,
) {
    suspend fun clearAllIfNotSafetyMember() {
        if (memberUseCase.isSafetyMember) {
            buttonStateUseCase.refresh()
            return
        }
        recentLogRepository.clearRecentLog()
        emergencyCallInfoUseCase.clearAll()
        emergencyCallUseCase.clearAll()
        emergencyHistoryUseCase.clearAll()
        garageUseCase.clearAllSafetyOnlyFields()
        // refresh returns at once and recomputes asynchronously, after all the clears above have
        // run.
        buttonStateUseCase.refresh()
    }
}
