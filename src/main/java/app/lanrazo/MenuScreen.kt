/*
 * Shows a car grid menu of spot-search entries and sends the user on to other car screens. On
 * creation it pushes either a fallback screen or a navigation screen, and back presses also push a
 * navigation screen. Each navigation screen is built by createNavigationScreen, which reports the
 * new screen to onCreateNavigationScreen. A view model is made on the first start from the
 * Kodein-provided history repository; onGetTemplate needs it and gives it to each grid item's
 * click listener along with that item. Lifecycle hooks enable the back callback only while
 * resumed, dispose the held subscription on pause and push a pending navigation screen on resume.
 */
package app.lanrazo

import androidx.activity.OnBackPressedCallback
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.model.Action
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auto.GoHomeNotRegisteredScreen
import app.auto.NavigationScreen
import app.auto2.AutoSpotMenuScreen
import app.bike.car.AddressSearchScreen
import app.bike.ui2.AutoNavigationController
import app.bike.ui2.MapApi
import app.car.parkingspot.ParkingMapScreen
import app.mirifen.MiriFenScreen
import app.carsearch.SearchScreen
import app.lanrazo.NavigationError.Reason
import app.util8.disposeIfNotDisposed
import car.navigation.NavigationCarScreen
import car.navigation.NaviSpotSelection
import carutil.createIcon
import carutil.tryGetScreenManager
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import androidauto.RouteSearchScreen
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MenuScreen(
    carContext: CarContext,
    override val kodein: Kodein,
    private val onCreateNavigationScreen: (NaviSpotSelection) -> Unit,
    private val fallbackScreenFactory: (() -> Screen)? = null,
) : Screen(carContext), KodeinAware, NavigationScreen {

    /**
     * Both must be assigned before createNavigationScreen or any item screen is built; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mapApi: MapApi
    lateinit var naviApi: AutoNavigationController

    /**
     * Whatever disposable is held here is disposed each time the screen pauses.
     */
    private var subscription: Disposable? = null
    /**
     * Null before the first onStart and after onDestroy; observe and onGetTemplate throw
     * IllegalStateException while it is null.
     */
    private var viewModel: LanraZoViewModel2? = null

    private var pendingRefresh = false

    init {
        // Enabled from construction, so a back press pushes the navigation screen instead of the
        // default back handling; the pause and resume hooks below toggle it.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                screenManager.push(createNavigationScreen())
            }
        }
        // Registered with this screen as lifecycle owner, so the dispatcher drops it once the
        // screen is destroyed.
        carContext.onBackPressedDispatcher.addCallback(this, callback)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                // Disabled while paused so this menu does not take back presses when it is not in
                // front.
                callback.isEnabled = false
                subscription.disposeIfNotDisposed()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                callback.isEnabled = true
                // The flag is cleared before pushing, so a single request produces one navigation
                // screen and one template refresh.
                if (pendingRefresh) {
                    pendingRefresh = false
                    screenManager.push(createNavigationScreen())
                    invalidate()
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                // A view model is created on the first start only, and it follows this screen's
                // lifecycle.
                if (viewModel != null) return
                val viewModel2 = LanraZoViewModel2(direct.instance<LanraZoHistoryRepository>())
                // Adding it to the owner's lifecycle gives the view model this screen's lifecycle
                // events.
                owner.lifecycle.addObserver(viewModel2)
                viewModel = viewModel2
                // observe must run after viewModel is set, because it reads the field through
                // checkNotNull.
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // After destroy, any later onGetTemplate or observe call throws
                // IllegalStateException.
                viewModel = null
            }
        })
        // Runs once the lifecycle is at least CREATED; with no factory the outer let yields null,
        // and the elvis operator pushes the navigation screen.
        lifecycleScope.launchWhenCreated {
            // Without a screen manager the navigation screen is shown instead of the fallback
            fallbackScreenFactory?.let { factory ->
                tryGetScreenManager()?.push(factory())
                    ?: screenManager.push(createNavigationScreen())
            } ?: screenManager.push(createNavigationScreen())
        }
    }

    private fun observe() {
        val viewModel2 = checkNotNull(viewModel)
        // The handler is registered with this screen as its owner and receives the view model's
        // selections.
        viewModel2.selection.observe(this, MenuSelectionHandler(this))
    }

    /**
     * Every call builds a new NavigationCarScreen and reports it through onCreateNavigationScreen
     * before returning it to the caller, which pushes it.
     */
    override fun createNavigationScreen(): NavigationCarScreen =
        NavigationCarScreen(carContext, mapApi, naviApi, kodein).also {
            onCreateNavigationScreen(it)
        }

    override fun onGetTemplate(): Template = GridTemplate.Builder().apply {
        setTitle(carContext.getString(R.string.auto_spot_menu_title))
        setHeaderAction(Action.BACK)

        // Throws IllegalStateException if the template is requested before the first onStart has
        // created the view model.
        val spotSections = checkNotNull(viewModel)

        setSingleList(
            ItemList.Builder().also {
                MenuItem2.entries.toList().apply {
                    // The limit is the value of a() on the ConstraintManager car service; if that
                    // call throws, the failure is logged and 6 is used.
                    val limit = runCatching {
                        carContext.getCarService(
                            ConstraintManager::class.java,
                        ).a()
                    }.getOrElse {
                        Timber.d(it, "Failed to get grid content limit")
                        6
                    }
                    // Drop the default entries until the list fits into the grid limit
                    mutableListOf(*toTypedArray()).apply {
                        // return@apply leaves only this inner apply, so removal stops at the first
                        // default type reached once the list already fits. For example, with seven
                        // entries and limit 6, one default type is removed and the loop then
                        // stops. Removing a type that is absent leaves the size unchanged, and the
                        // loop moves to the next one.
                        LanraZoViewModel2.DEFAULT_TYPES.forEach {
                            if (size > limit) {
                                remove(it)
                            } else {
                                return@apply
                            }
                        }
                    }.forEach { target ->
                        it.addItem(
                            GridItem.Builder().apply {
                                // Image and title come from exhaustive whens over MenuItem2, so a
                                // new entry must be added here, below and in createItemSource.
                                setImage(
                                    carContext.createIcon(
                                        when (target) {
                                            MenuItem2.Search -> R.drawable.ic_auto_menu_free_word
                                            MenuItem2.AddressSearch -> R.drawable.ic_auto_menu_free_word_address
                                            MenuItem2.GoHome -> R.drawable.ic_auto_menu_free_word_go_home
                                            MenuItem2.Parking -> R.drawable.ic_auto_menu_free_word_parking
                                            MenuItem2.MyFolder -> R.drawable.ic_auto_menu_my_folder
                                            MenuItem2.MyRoute -> R.drawable.ic_auto_menu_my_route
                                            MenuItem2.Category -> R.drawable.ic_auto_menu_category
                                        },
                                    )
                                )
                                setTitle(
                                    carContext.getString(
                                        when (target) {
                                            MenuItem2.Search -> R.string.auto_spot_menu_free_word_search_item_title
                                            MenuItem2.AddressSearch -> R.string.auto_spot_menu_address_search_item_title
                                            MenuItem2.GoHome -> R.string.auto_spot_menu_go_home_item_title
                                            MenuItem2.Parking -> R.string.auto_spot_menu_parking_search_item_title
                                            MenuItem2.MyFolder -> R.string.auto_spot_menu_my_folder_item_title
                                            MenuItem2.MyRoute -> R.string.auto_spot_menu_my_route_item_title
                                            MenuItem2.Category -> R.string.auto_spot_menu_category_item_title
                                        },
                                    ),
                                )
                                // Each item's click listener gets the view model and the item it
                                // belongs to.
                                setOnClickListener(
                                    BaseGuidanceInfoViewModel(
                                        spotSections,
                                        target,
                                    ),
                                )
                            }.build(),
                        )
                    }
                }
            }.build(),
        )
    }.build()

    /**
     * Does nothing if the emitter is already disposed; otherwise every path ends in exactly one
     * onSuccess or onError call.
     */
    private fun Throwable.handleError(emitter: SingleEmitter<Screen>) {
        if (emitter.isDisposed) {
            return
        }
        when {
            // Prefer the last navigation error among the wrapped exceptions
            this is CompositeException && exceptions.isNotEmpty() -> {
                // For example, [IOException, NavigationError(NoLocationReason)] is handled as the
                // no-location error; with no NavigationError present, the last exception is used.
                exceptions.let {
                    (it.filterIsInstance<NavigationError>().ifEmpty { null }?.last()
                        ?: it.last()).handleError(emitter)
                }
            }

            this is NavigationError -> when (reason) {
                is Reason.ExceptionReason -> {
                    CarToast.makeText(carContext, R.string.loading_error, CarToast.LENGTH_SHORT).show()
                    emitter.onError(this)
                }

                is Reason.HomeAreaNotFoundReason -> {
                    // A missing home does not fail the subscriber: it succeeds with
                    // GoHomeNotRegisteredScreen.
                    emitter.onSuccess(GoHomeNotRegisteredScreen(carContext))
                }

                is Reason.NoLocationReason -> {
                    CarToast.makeText(
                        carContext,
                        R.string.common_no_current_location, CarToast.LENGTH_SHORT
                    )
                        .show()
                    emitter.onError(this)
                }
            }

            else -> {
                // Any other throwable also shows the no-location toast before failing the emitter.
                CarToast.makeText(carContext, R.string.common_no_current_location, CarToast.LENGTH_SHORT)
                    .show()
                emitter.onError(this)
            }
        }
    }

    /**
     * Maps a menu entry to a Single of its target screen, subscribes at once and returns that
     * Disposable. On success the screen is pushed only when tryGetScreenManager returns a manager.
     * Errors are dropped by the empty onError, so they do not reach RxJava's global error handler.
     */
    private fun MenuItem2.createItemSource(): Disposable = when (this) {
        MenuItem2.Search -> Single.just<Screen>(SearchScreen(carContext, mapApi, naviApi, kodein))

        MenuItem2.Parking -> Single.just<Screen>(ParkingMapScreen(carContext, mapApi, naviApi, kodein))

        // GoHome is the only entry whose screen is produced asynchronously, through
        // RouteSubscriber on this screen; every other entry wraps a screen that is already built
        // in Single.just.
        MenuItem2.GoHome -> Single.create<Screen>(RouteSubscriber(this@MenuScreen))

        MenuItem2.AddressSearch -> Single.just<Screen>(
            AddressSearchScreen(
                carContext,
                mapApi,
                naviApi,
                kodein,
            )
        )

        MenuItem2.Category -> Single.just<Screen>(
            AutoSpotMenuScreen(
                carContext,
                mapApi,
                naviApi,
                kodein,
            )
        )

        MenuItem2.MyFolder -> Single.just<Screen>(MiriFenScreen(carContext, mapApi, naviApi, kodein))
        MenuItem2.MyRoute -> Single.just<Screen>(RouteSearchScreen(carContext, mapApi, naviApi, kodein))
    }.subscribeBy(onError = {}, onSuccess = {
        tryGetScreenManager()?.push(it)
    })
}
