/*
 * Shows an in-car grid menu of spot categories and opens a matching search screen when one is
 * tapped. In onCreate the screen creates an ActionEventSource, ties it to its own lifecycle and
 * starts observing its events. Each grid item's click listener feeds that source with the item's
 * Action2 value. Each observed event starts at most one screen load, pushes the resulting screen
 * onto the screen manager and logs an analytics tap. The event source must exist before
 * onGetTemplate or observe runs, so both depend on onCreate having happened and onDestroy not yet.
 */
package app.auto2

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.car.app.Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsLogger
import car.spot.SpotListScreen
import app.car.util.createIcon
import app.car.util.getScreenManagerOrNull
import app.category.CategorySearchScreen
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.lanrazo.Action2
import io.reactivex.disposables.Disposable
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.presentation.routesearch.result.FareTableDiFunction
import app.di.bindings.f_2
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.Kodein
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

class AutoSpotMenuScreen(
    carContext: CarContext,
    private val mapApi: MapControl,
    private val naviApi: NaviApi,
    override val kodein: Kodein,
) : Screen(carContext), KodeinAware {

    override val kodeinContext: KodeinContext<*>
        get() = f_2.a

    override val kodeinTrigger: KodeinTrigger?
        get() = null

    /**
     * Disposable of the most recent category load, checked under the screen's monitor so a new
     * load starts only after the previous one is disposed.
     */
    private var currentRequest: Disposable? = null
    /**
     * Event source created in onCreate; it is null before onCreate and after onDestroy, which is
     * why readers use checkNotNull.
     */
    private var lifecycleObserver: ActionEventSource? = null

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                val eventSource = ActionEventSource()
                // Registering the source on the owner's lifecycle makes it follow this screen's
                // lifecycle events.
                owner.lifecycle.addObserver(eventSource)
                lifecycleObserver = eventSource
                // Must run after the field is assigned, because observe reads it through
                // checkNotNull.
                observe()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycleObserver = null
            }
        })
    }

    private fun observe() {
        // Observing with this screen as the lifecycle owner ties event delivery to the screen's
        // lifecycle.
        checkNotNull(lifecycleObserver).events.observe(
            this,
            Observer<Action2> { event ->
                synchronized(this@AutoSpotMenuScreen) {
                    // The screen's monitor ensures at most one category load is held. A new event
                    // starts a load only when none is held or the held one reports isDisposed, so
                    // repeated taps do not stack loads.
                    val request = currentRequest
                    if (request == null || request.isDisposed) {
                        currentRequest = loadCategory(event)
                    }
                }
                // Logging runs for every event, including taps whose load was skipped because one
                // was still held.
                AnalyticsLogger.logSelectContent(
                    "AndroidAuto",
                    when (event) {
                        // This when is an expression without else, so it must cover every Action2
                        // value; adding a value requires a new label here and in the icon, title
                        // and load mappings.
                        Action2.GasStation -> "ジャンル_ガソリンスタンドタップ"
                        Action2.Convenience -> "ジャンル_コンビニタップ"
                        Action2.EvStation -> "ジャンル_EVスタンドタップ"
                        Action2.Toilet -> "ジャンル_トイレタップ"
                    }
                )
            }
        )
    }

    override fun onGetTemplate(): Template {
        val context = carContext
        return GridTemplate.Builder().apply {
            setTitle(context.getString(R.string.auto_spot_menu_title))
            setHeaderAction(Action.BACK)

            // Throws if the template is requested before onCreate or after onDestroy, since the
            // click listeners need the live event source.
            val actionEventSource = checkNotNull(lifecycleObserver)
            // One grid item per Action2 value, in declaration order; four values give four items.
            val items = Action2.values().map {
                GridItem.Builder()
                    .apply {
                        val icon = createIcon(
                            context,
                            when (it) {
                                Action2.GasStation -> R.drawable.ic_auto_menu_free_word_gas_stand
                                Action2.Convenience -> R.drawable.ic_auto_menu_free_word_convenience_store
                                Action2.EvStation -> R.drawable.ic_auto_menu_free_word_ev_stand
                                Action2.Toilet -> R.drawable.ic_auto_menu_free_word_toilet
                            }
                        )
                        setImage(icon)
                        setTitle(
                            context.getString(
                                when (it) {
                                    Action2.GasStation -> R.string.auto_spot_category_gs_search_item_title
                                    Action2.Convenience -> R.string.auto_spot_category_convenience_search_item_title
                                    Action2.EvStation -> R.string.auto_spot_category_ev_station_item_title
                                    Action2.Toilet -> R.string.auto_spot_category_toilet_item_title
                                }
                            )
                        )
                        // The listener is handed the shared event source and this item's value,
                        // which is how a tap reaches observe.
                        setOnClickListener(ActionClickListener(actionEventSource, it))
                    }
                    .build()
            }
            // Folding adds the items to a single list in the same order they were mapped.
            items.fold(ItemList.Builder()) { acc, item ->
                acc.addItem(item)
            }
                .build()
                .let { setSingleList(it) }
        }
            .build()
    }

    /**
     *  カテゴリーを読み込み、Screenを作成します
     */
    private fun loadCategory(action: Action2): Disposable {
        // Gas stations open SpotListScreen; every other category opens CategorySearchScreen with
        // its CategoryTopType. Each screen is built eagerly, before subscription.
        val screenSingle: Single<Screen> = when (action) {
            Action2.GasStation -> Single.just(SpotListScreen(carContext, mapApi, naviApi, kodein))
            Action2.Convenience -> Single.just(
                CategorySearchScreen(
                    carContext, mapApi, naviApi, kodein,
                    CategoryTopType.CONVENIENCE
                )
            )
            Action2.EvStation -> Single.just(
                CategorySearchScreen(
                    carContext, mapApi, naviApi, kodein,
                    CategoryTopType.EV_STATION
                )
            )
            Action2.Toilet -> Single.just(
                CategorySearchScreen(
                    carContext, mapApi, naviApi, kodein,
                    CategoryTopType.TOILET
                )
            )
        }

        // The first argument is the error handler. Because Single.just emits on subscription, the
        // push below runs synchronously, still inside the caller's synchronized block.
        return screenSingle.subscribeBy(
            FareTableDiFunction(2)
        ) {
            // If no screen manager is available, the built screen is dropped and nothing is
            // pushed.
            getScreenManagerOrNull(this)
                ?.push(it)
        }
    }
}
