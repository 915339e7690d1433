/*
 * Shows a car search screen over one folder's spots, with typed search results and paged folder
 * contents. On lifecycle create it builds a FolderPeltaRia from a Kodein search-source factory and
 * history repository. It registers that state as a lifecycle observer and feeds its results to
 * LanraZoDestinationObserver, which opens the next screen. The state is dropped on destroy.
 * onGetTemplate reads loading flag, text, results, folder spots and the page number limit from
 * that state to build the SearchTemplate, with the state itself passed as the search callback.
 */
package app.lanrazo.car

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.peltaria.MapSearchSource

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.LanraZoHistoryRepository

import kotlinx.coroutines.CoroutineScope

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance

/**
 * Screen for custom spot search with history.
 *
 * @param carContext Carアプリのコンテキスト
 * @param naviApi Carナビの処理インターフェース
 * @param folderId フォルダID
 * @param kodein 親のKodein
 * @param routeMode ルート表示のモード
 */
class PeltaRiaScreen(
    carContext: CarContext,
    mapApi: MapControl,
    naviApi: NaviApi,
    folderId: String,
    override val kodein: Kodein,
    routeMode: Boolean = false,
) : Screen(carContext), KodeinAware, FolderNavigator {
    /**
     * Set only between lifecycle create and destroy, and both observe and onGetTemplate fail if it
     * is null.
     */
    var searchState: FolderPeltaRia? = null

    /**
     * Created at construction so the same observer instance is registered in observe.
     */
    private val spotObserver: Observer<LanraZo> = LanraZoDestinationObserver(routeMode, this, carContext, naviApi, mapApi)

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                val searchSource = direct.factory<MapControl, MapSearchSource>()(mapApi)
                val repository = direct.instance<LanraZoHistoryRepository>()
                val state = FolderPeltaRia(this@PeltaRiaScreen, folderId, searchSource, repository, (this@PeltaRiaScreen as LifecycleOwner).lifecycleScope)
                searchState = state
                lifecycle.addObserver(state)
                // Must follow the assignment above, since observe reads searchState through
                // checkNotNull.
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                searchState = null
            }
        })
    }

    // Cast so that the lifecycleScope extension is used instead of this property.
    override val lifecycleScope: CoroutineScope
        get() = (this as LifecycleOwner).lifecycleScope

    private fun observe() {
        // Uses this screen as owner, so delivery to spotObserver follows the screen's lifecycle.
        checkNotNull(searchState).results.observe(this, spotObserver)
    }

    /**
     * Throws if the template is requested before onCreate or after onDestroy.
     */
    override fun onGetTemplate(): Template {
        val state = checkNotNull(searchState)
        val isLoading = state.isLoading
        val templateBuilder = SearchTemplate.Builder(state).apply {
            setHeaderAction(Action.BACK)
            setSearchHint(carContext.getString(R.string.auto_my_spot_search_box_hint))
            setShowKeyboardByDefault(false)
            setLoading(state.isLoading)
            setInitialSearchText(state.searchText)
        }
        if (!isLoading) {
            if (state.searchResults.isNotEmpty()) {
                templateBuilder.setItemList(ItemList.Builder().apply {
                    // Showing search results resets paging, so folder browsing restarts at the
                    // first page.
                    state.limit = 1
                    val rowList = state.searchResults.map { state.createRow(carContext, it) }
                    rowList.forEach { row ->
                        this.addItem(row)
                    }
                }.build())
            } else {
                // Typed text with no matches gives an empty list, so the not-found message is
                // shown instead of folder spots.
                val itemListBuilder = if (state.searchText.length > 0) {
                    ItemList.Builder()
                } else {
                    ItemList.Builder().apply {
                        val endIndex = Math.min(COUNT_PER_PAGE, state.folderSpots.size)
                        val limit = state.limit
                        var startIndex = 0
                        var toIndex = endIndex
                        // Example with 20 spots: page 1 shows spots 0 to 4, page 2 has offset 0
                        // and spans 5 to 8, and page 3 has offset 4 and spans 9 to 12.
                        if (limit > 1) {
                            this.addItem(Row.Builder()
                                .setTitle(this@PeltaRiaScreen.carContext.getString(R.string.back_to))
                                .setOnClickListener(BackPageClick(state))
                                .build())
                            // Pages after the first start at 5 and move by 4 spots.
                            val offset = (state.limit - 2) * 4
                            toIndex = Math.min(offset + 10, state.folderSpots.size)
                            startIndex = offset + 5
                        }
                        // Gives up one spot row to leave room for the next row, so a page never
                        // exceeds six rows. With 6 spots on page 1, toIndex equals the size and
                        // all six are shown.
                        if (toIndex < state.folderSpots.size) {
                            toIndex--
                        }
                        val rowList = state.folderSpots.subList(startIndex, toIndex).map { state.createRow(carContext, it) }
                        rowList.forEach { row ->
                            this.addItem(row)
                        }
                        // The next row appears only while spots remain past this page.
                        if (toIndex != state.folderSpots.size) {
                            this.addItem(Row.Builder()
                                .setTitle(this@PeltaRiaScreen.carContext.getString(R.string.next_to))
                                .setOnClickListener(NextPageClick(state))
                                .build())
                        }
                    }
                }
                templateBuilder.setItemList(itemListBuilder.setNoItemsMessage(carContext.getString(R.string.auto_search_not_found)).build())
            }
        }

        return templateBuilder.build()
    }

    companion object {
        /**
         * Rows per page, including any back and next rows.
         */
        private const val COUNT_PER_PAGE: Int = 3 * 2
    }
}
