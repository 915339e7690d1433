/*
 * Stops if the emergency setting sheet was shown; otherwise replaces the view model's startup
 * content list with the fetched types and shows the first one.
 */
package app.root.callbacks

import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.data.startupdialog.StartUpContentType

internal class StartUpContentLoader(
    private val activity: RootViewModel,
) {
    suspend operator fun invoke() {
        // 緊急時設定シートを表示した場合はここで終了
        if (activity.checkAndShowEmergencySettingSheet()) {
            return
        }

        // An empty fetched list leaves the stored list untouched and shows nothing; first() finds
        // an element because the list was just refilled with a non-empty list.
        activity.initializeUseCase.getStartUpContentTypeList()
            .takeIf { it.isNotEmpty() }
            ?.also { startUpContentTypeList ->
                activity.startUpShowContentList.apply {
                    clear()
                    addAll(startUpContentTypeList)
                }.first().let { startUpShowContent: StartUpContentType ->
                    activity.showStartUpContent(startUpShowContent)
                }
            }
    }
}
