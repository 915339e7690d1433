/*
 * Loads folders and resets paging and autocomplete items; an empty result keeps the previous
 * folders.
 */
package app.mirifen

class LoadFoldersLambda(private val screen: SearchScreen) {
    suspend operator fun invoke() {
        val folders = screen.myFolderSpotUseCase.loadFolders()
        screen.page = 1
        screen.autocompleteItems = emptyList()
        if (folders.isNotEmpty()) screen.folders = folders
    }
}
