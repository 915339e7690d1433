/*
 * Updates the garage DB from the server, then runs the legacy garage migration using whether the
 * server state was resolved.
 */
package com.sysazo.local.bike.activity.root

internal suspend fun migrateGarage(viewModel: RootViewModel) {
    // 先にローカルを更新
    val result = viewModel.garageUseCase.fetchGarageWithUpdateDBResult()
    viewModel.legacyGarageMigrationUseCase.migrateIfNeeded(result.isServerStateResolved)
}
