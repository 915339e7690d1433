/*
 * Loads the spots of one folder once at construction, filters them in memory as search text
 * arrives, and builds car rows and history entries for single spots. Each background job goes
 * through launchLoading, which marks isLoading, redraws the screen, runs the job, then clears
 * isLoading on the main thread and redraws again. The screen reads isLoading, searchText and
 * searchResults after each redraw.
 */
package app.lanrazo.car

import androidx.car.app.CarContext
import androidx.car.app.model.OnClickDelegateImpl
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import app.auto.ScreenInvalidator
import app.bike.sort.LanraZoListLoader
import app.car.util.createTintedIcon
import app.util8.normalizeNfkc
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.presentation.routesearch.result.RouteResultFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FolderPeltaRia(
    private val navigator: FolderNavigator,
    folderId: String,
    private val myFolderSpotUseCase: LanraZoListLoader,
    private val lanraZoHistoryRepository: LanraZoHistoryRepository,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) : DefaultLifecycleObserver, SearchTemplate.SearchCallback {
    private val screenHelper: ScreenInvalidator = ScreenInvalidator(navigator)
    private val mutableResults: MutableLiveData<LanraZo> = MutableLiveData()
    val results: MutableLiveData<LanraZo> = mutableResults
    var isLoading: Boolean = true
    var searchText: String = ""
    var searchResults: List<LanraZo> = emptyList()
    private var folderSpots: List<LanraZo> = emptyList()
    var limit: Int = 1

    init {
        val scope = navigator.coroutineScope()
        launchLoading(scope) {
            val spots = myFolderSpotUseCase.loadSpots()
            // An empty load leaves folderSpots at its empty default, so every later search yields
            // no results.
            if (spots.isNotEmpty()) {
                folderSpots = spots.filter {
                    it.folderId == folderId
                }
            }
        }
    }

    // Shows the loading state while the block runs, then clears it on the main thread.
    private fun launchLoading(
        scope: CoroutineScope, block: suspend () -> Unit
    ) {
        isLoading = true
        screenHelper.invalidateSafely()
        // The block runs on the given scope's dispatcher; only the flag reset and the second
        // redraw are moved to Main.
        scope.launch {
            block()
            withContext(Dispatchers.Main) {
                isLoading = false
                screenHelper.invalidateSafely()
            }
        }
    }

    /**
     * Text of one character is stored but starts no search and no redraw, so the previous results
     * stay; e.g. "a" does nothing, while "ab" launches a search.
     */
    override fun b(searchText: String) {
        this.searchText = searchText
        if (searchText.isNotEmpty() && this.searchText.length > 1) {
            launchLoading(lifecycleCoroutineScope) {
                // Reads the field when the job runs, so it uses the latest text. Splits on ASCII
                // and ideographic spaces and drops blank pieces, so "  foo  bar" gives ["foo",
                // "bar"].
                val queryWords = this@FolderPeltaRia.searchText.trim()
                    .split(' ', '　')
                    .filter { it.isNotBlank() }
                // Case-insensitive, . also crossing a memo's line breaks, and anchored at the start;
                // the trailing .* lets the rest of the content be anything.
                val pattern = Regex(
                    "(?is)^${queryWords.joinToString("", transform = RouteResultFunction(this@FolderPeltaRia, 1))}.*"
                )
                // Nulls become empty strings, and the joined text is NFKC-normalized before
                // matching, so each spot is tested as one string.
                searchResults = folderSpots.filter {
                    val content = "${it.name} ${it.nameKana ?: ""} ${it.note ?: ""} ${it.address ?: ""}"
                    pattern.matches(content.normalizeNfkc())
                }
            }
        } else if (searchText.isEmpty()) {
            // Clearing the text empties the results at once and redraws without entering the
            // loading state.
            searchResults = emptyList()
            screenHelper.invalidateSafely()
        }
    }

    override fun a(searchText: String) {
    }

    /**
     * A missing address is shown as an empty string; the click delegate wraps this object and the
     * spot.
     */
    fun createRow(context: CarContext, spot: LanraZo): Row = Row.Builder()
        .d(spot.name)
        .a(spot.address ?: "")
        .apply { h = OnClickDelegateImpl.create(CarTrackType(this@FolderPeltaRia, spot)) }
        .setImage(context.createTintedIcon(R.drawable.vector_star))
        .build()

    fun addToHistory(spot: LanraZo) {
        val history = spot.convertToSpot().toSpotHistory()
        // Spots whose history entry has no name are skipped; otherwise the entry is passed as a
        // one-item list with every other argument null.
        if (!history.name.isNullOrEmpty()) {
            launchLoading(navigator.coroutineScope()) {
                lanraZoHistoryRepository.updateMyDataCoroutine(
                    null, null, null, null, null, null, null, null,
                    listOf(history), null
                )
            }
        }
    }
}
