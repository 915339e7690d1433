/*
 * Car app search screen that renders a SearchTemplate and routes selections onward. A view model
 * is created in the lifecycle's onCreate and dropped in onDestroy. Its LiveData feeds the history
 * and autocomplete observers, which push route preview or spot action screens. onGetTemplate shows
 * up to six autocomplete rows, or history rows when there are no autocomplete items. It relies on
 * the view model existing, so it only works between create and destroy.
 */
package app.carsearch

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.car.util.createTintedIcon
import app.car.util.getScreenManagerOrNull
import app.fenmetia.FenmeTiaResultScreen
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.autocomplete.AutocompleteSpotItem
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SearchScreen(
    carContext: CarContext,
    val mapApi: MapControl,
    val naviApi: NaviApi,
    override val kodein: Kodein,
    val isNavigating: Boolean = false
) : Screen(carContext), Navigator, KodeinAware {

    /**
     * This stays null outside create to destroy, which is why the observers reach it with safe
     * calls.
     */
    var viewModel: SearchViewModel? = null
    private val historyObserver = SpotHistoryObserver(this, carContext)
    private val autocompleteObserver = AutocompleteItemObserver(this, carContext)

    init {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    // The dependencies are resolved from kodein, and this screen serves as both
                    // context and navigator.
                    val model = SearchViewModel(
                        context = this@SearchScreen,
                        navigator = this@SearchScreen,
                        mapApi = mapApi,
                        autocompleteUseCase = direct.instance(),
                        lanraZoHistoryRepository = direct.instance()
                    )
                    viewModel = model
                    // The view model is registered on this screen's lifecycle, so it follows the
                    // screen's later lifecycle events.
                    lifecycle.addObserver(model)
                    // This must run after viewModel is assigned, because observe uses
                    // checkNotNull.
                    observe()
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    viewModel = null
                }
            }
        )
    }

    private fun observe() {
        val viewModel = checkNotNull(viewModel)
        // Passing this screen as LifecycleOwner ties both subscriptions to the screen's lifecycle.
        viewModel.spotHistoryLiveDataPublic.observe(this, historyObserver)
        viewModel.autocompleteLiveDataPublic.observe(this, autocompleteObserver)
    }

    override fun onGetTemplate(): Template {
        val viewModel = checkNotNull(viewModel)
        val isLoading = viewModel.loading
        // The view model is handed to the builder as the search callback, so typed text and
        // submits go to it.
        return SearchTemplate.Builder(viewModel).run {
            setHeaderAction(Action.BACK)
            setSearchHint(carContext.getString(R.string.auto_fenmetia_search_hint))
            setShowKeyboardByDefault(false)
            setLoading(isLoading)
            setInitialSearchText(viewModel.searchText)

            // No item list is set while loading, so only the loading state is shown.
            if (isLoading.not()) {
                val list = if (viewModel.autocompleteItemList.isNotEmpty()) { 
                    // mapNotNull drops non-spot items and spots with a null or empty name before
                    // take(6). For example, 10 items with 3 unnamed give 7 rows, and the first 6
                    // are kept.
                    viewModel.autocompleteItemList.mapNotNull { item ->
                        Row.Builder().run {
                            setOnClickListener(SearchItemClick(viewModel, item))
                            if(item is AutocompleteSpotItem) {
                                val name = item.name
                                if (!name.isNullOrEmpty()) {
                                    setTitle(name)
                                    val category = item.categories?.firstOrNull()?.name
                                    // A category line is added only when the first category has a
                                    // non-empty name.
                                    if (category != null && category.isNotEmpty()) {
                                        addText(category)
                                    }
                                    setImage(carContext.createTintedIcon(R.drawable.vector_place))
                                    build()
                                } else null
                            } else null
                        }
                    }.take(6).run {
                        ItemList.Builder().run {
                            forEach {
                                addItem(it)
                            }
                            build()
                        }
                    }
                } else {
                    // The history fallback is not capped here. One icon is shared by all rows, and
                    // a missing name becomes an empty title.
                    ItemList.Builder().run {
                        val icon = carContext.createTintedIcon(R.drawable.vector_history)
                        viewModel.spotHistoryList.map { history ->
                            Row.Builder().run {
                                setTitle(history.name ?: "")
                                setImage(icon)
                                setOnClickListener(HistoryClickAction(viewModel, history))
                                build()
                            }
                        }.forEach {
                            addItem(it)
                        }
                        build()
                    }
                }
                setItemList(list)
            }
            build()
        }
    }

    /**
     * isNavigating is passed along, so the result screen knows whether guidance is active.
     */
    override fun searchFenmeTia(word: String, coord: Coord) {
        getScreenManagerOrNull()?.push(FenmeTiaResultScreen(carContext, mapApi, naviApi, word, coord, kodein, isNavigating))
    }

    /**
     * This exposes lifecycleScope, so coroutines started through the navigator are cancelled when
     * the screen is destroyed.
     */
    override fun getLifecycleScope(): CoroutineScope {
        return lifecycleScope
    }
}
