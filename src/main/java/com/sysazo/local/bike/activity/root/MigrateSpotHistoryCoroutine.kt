/*
 * Runs the legacy spot history migration and refreshes my folders only when it returns true.
 */
package com.sysazo.local.bike.activity.root

internal suspend fun migrateSpotHistory(viewModel: RootViewModel) {
    if (viewModel.legacySpotHistoryMigrationUseCase.migrateIfNeeded()) {
        viewModel.refreshMyFolders()
    }
}
