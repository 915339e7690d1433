package app.mirifen

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.usecase.AutocompleteUseCase

internal class AutocompleteSearchLambda(
    private val searchText: String,
    private val screen: SearchScreen,
    private val coord: Coord
) {
    suspend operator fun invoke() {
        val trimmed = searchText.trim()
        val words = trimmed.split(Regex("[ 　]")).filter { it.isNotBlank() }
        val matched = screen.filterSpots(words)
        val auc: AutocompleteUseCase = screen.autocompleteUseCase
        val result = runCatching {
            // The remote query gets the untrimmed text, while local filtering uses the trimmed
            // words.
            auc.searchAutocomplete(searchText, 10, coord)
        }.getOrNull()
        // A failed request yields null and leaves the list unchanged. Matched local spots go to
        // LanraZoListUpdater together with the remote result, unless the text has changed since.
        result?.f({ if (screen.searchText == searchText) LanraZoListUpdater(screen, matched).invoke(it) }, ErrorIgnoringConsumer())
    }
}
