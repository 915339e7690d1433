/*
 * Shows an address search on the car display: a search template whose callbacks go to
 * AddressSearchViewModel, listing up to six named results as rows. The view model is built in
 * onCreate from the Kodein container and then registered as a lifecycle observer of this screen,
 * so its ON_DESTROY cleanup follows the screen. Two LiveData streams from the view model drive
 * side effects: a selected spot goes to SpotSelectedObserver, and a loading error goes to
 * LoadingErrorObserver, which shows a toast. onGetTemplate reads the view model's searchText,
 * searching and results fields on every rebuild, so these must be set before the template is
 * invalidated.
 */
package app.bike.car

import org.kodein.di.AnyKodeinContext
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.SearchTemplate
import androidx.car.app.model.Template
import androidx.car.app.Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.Instance
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import java.util.Objects
import org.kodein.di.Kodein

class AddressSearchScreen(
        carContext: CarContext,
        val mapApi: MapControl,
        val naviApi: NaviApi,
        override val kodein: Kodein,
) : Screen(carContext), SpotListener, KodeinAware {

    /**
     * With no trigger and the any-context value, the direct lookups in onCreate resolve against
     * the container without a scoping context.
     */
    override val kodeinTrigger: KodeinTrigger? get() = null
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    /**
     * Null before onCreate and after onDestroy; SpotSelectedObserver reads it with a null check
     * for that reason.
     */
    var viewModel: AddressSearchViewModel? = null

    /**
     * Takes the screen itself, from which it reads naviApi, mapApi, kodein and viewModel.
     */
    private val spotSelectedObserver = SpotSelectedObserver(this, carContext)

    private val loadingErrorObserver = LoadingErrorObserver(carContext)

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The view model is built in this callback, not in the constructor. Until then, and
            // after onDestroy, onGetTemplate() and observe() throw through checkNotNull.
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                val screen = this@AddressSearchScreen
                // Dependencies are resolved directly from the Kodein container
                val viewModel = AddressSearchViewModel(
                        navigator = screen,
                        addressUseCase = screen.direct
                                .Instance(TT(object : TypeReference<AddressUseCase>() {}), null) as AddressUseCase,
                        lanraZoRepository = screen.direct
                                .Instance(TT(object : TypeReference<LanraZoHistoryRepository>() {}), null) as LanraZoHistoryRepository,
                        memberUseCase = screen.direct
                                .Instance(TT(object : TypeReference<MemberUseCase>() {}), null) as MemberUseCase
                )
                screen.viewModel = viewModel
                // Registered only after the field is set, so the view model's ON_DESTROY handler
                // disposes its Rx subscriptions when this screen is destroyed.
                screen.lifecycle.addObserver(viewModel)
                // Runs last because observe() needs the field set; both observers are bound to
                // this screen's lifecycle.
                screen.observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                viewModel = null
            }
        })
    }

    private fun observe() {
        val vm = checkNotNull(viewModel)
        vm.resultsLive.observe(this, spotSelectedObserver)
        vm.loadingError.observe(this, loadingErrorObserver)
    }

    override fun onGetTemplate(): Template {
        val vm = checkNotNull(viewModel)
        val searching = vm.searching
        // The view model is the search callback, so text changes and submissions go to its
        // overrides.
        val builder = SearchTemplate.Builder(/* listener = */ vm)
        builder.setHeaderAction(Action.BACK)
        val searchHint = carContext.getString(R.string.address)
        Objects.requireNonNull(searchHint)
        builder.setSearchHint(searchHint)
        builder.setShowKeyboardByDefault(false)
        // While searching, no item list is set below, because SearchTemplate does not accept a
        // loading template that also carries a list.
        builder.setLoading(searching)
        val searchText = vm.searchText
        Objects.requireNonNull(searchText)
        builder.setInitialSearchText(searchText)
        if (!searching) {
            builder.setItemList(
                    ItemList.Builder().apply {
                        // Spots with a null or empty name are dropped before the limit, so if the
                        // first 8 results include 3 unnamed ones, the rows are the first 6 named
                        // spots in result order.
                        vm.results
                                .mapNotNull { spot ->
                                    spot.name
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { name ->
                                                Row.Builder().apply {
                                                    setOnClickListener(SpotClickListener(vm, spot))
                                                    setTitle(name)
                                                }.build()
                                            }
                                }
                                .take(6)
                                .forEach { addItem(it) }
                    }.build()
            )
        }
        return builder.build()
    }

}
