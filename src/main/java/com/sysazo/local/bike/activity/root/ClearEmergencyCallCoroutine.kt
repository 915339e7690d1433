/*
 * Clears all emergency call data unless the user is a safety member, and is skipped when the use
 * case is null.
 */
package com.sysazo.local.bike.activity.root

internal suspend fun clearEmergencyCall(viewModel: RootViewModel) {
    viewModel.emergencyCallCleanupUseCase?.clearAllIfNotSafetyMember()
}
