/*
 * Builds the car search screen. The lifecycle callback p creates the SearchScreen view model with
 * dependencies from Kodein and connects its two live data streams to observers that open follow-up
 * screens; onDestroy drops the view model again. onGetTemplate builds a SearchTemplate from the
 * view model's loading flag, search text and item lists, so p must have run first. The map and
 * navigation APIs, Kodein and spot mode are kept on the screen so the observers can reuse them.
 */
package app.mirifen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.bike.sort.LanraZoListLoader
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.AutocompleteUseCase
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class AutoSearchScreen(
    carContext: CarContext,
    val mapApi: MapControl,
    val naviApi: NaviApi,
    override val kodein: Kodein,
    val isSpotMode: Boolean = false
) : Screen(carContext), ScopedScreen, KodeinAware {

    /**
     * Null before p runs and after onDestroy; onGetTemplate throws an error while it is null.
     */
    var viewModel: SearchScreen? = null
    /**
     * Both observers are built once per screen and reused for each new view model.
     */
    private val folderObserver = FolderObserver(this, carContext)
    private val itemObserver = AutocompleteObserver(this, carContext)

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(event: LifecycleOwner) {
                viewModel = null
            }

            override fun p(event: LifecycleOwner) {
                super.p(event)
                viewModel = SearchScreen(
                    carScreen = this@AutoSearchScreen,
                    mapApi = mapApi,
                    lanraZoListLoader = direct.instance<MapControl, LanraZoListLoader>(arg = mapApi),
                    auc = direct.instance<AutocompleteUseCase>(),
                    repo = direct.instance<LanraZoHistoryRepository>(),
                    scope = this@AutoSearchScreen.lifecycleScope
                )
                // Registering the view model as a lifecycle observer lets it receive this screen's
                // later lifecycle events.
                lifecycle.addObserver(viewModel!!)
                val vm = checkNotNull(viewModel)
                // Observing with the screen as owner ties both subscriptions to this screen's
                // lifecycle.
                vm.folders2.observe(this@AutoSearchScreen, folderObserver)
                vm.searchResults.observe(this@AutoSearchScreen, itemObserver)
            }
        })
    }

    override val state: CoroutineScope
        get() = lifecycleScope

    override fun onGetTemplate(): Template {
        val vm = viewModel ?: error("Required value was null.")
        val listStateLoading = vm.loading
        val builder = SearchTemplate.Builder(vm)
            .setHeaderAction(Action.BACK)
            .setSearchHint(carContext.getString(R.string.auto_my_spot_search_box_hint))
            .setShowKeyboardByDefault(false)
            .setLoading(listStateLoading)
            .setInitialSearchText(vm.searchText)
        // The list is set only when not loading, because the car library's SearchTemplate rejects
        // an item list while loading.
        if (!listStateLoading) {
            builder.setItemList(
                when {
                    vm.autocompleteItems.isNotEmpty() -> vm.buildItemList(carContext, vm.autocompleteItems)
                    vm.searchText.length > 0 -> ItemList.Builder().setNoItemsMessage(carContext.getString(R.string.auto_search_not_found)).build()
                    else -> vm.buildItemList(carContext, vm.folders)
                }
            )
        }
        return builder.build()
    }
}
