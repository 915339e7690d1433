/*
 * Writes a single history entry through the repository, passing null for folders.
 */
package app.mirifen

import com.sysazo.local.bike.data.my.SpotHistory

suspend fun saveHistoryAction(viewModel: SearchScreen, history: SpotHistory) {
    viewModel.lanraZoRepository.updateMyDataCoroutine(
        myFolders = null,
        myHistory = listOf(history)
    )
}
