/*
 * Builds the car list screen of nearby spots and ties a SpotListViewModel to the host screen's
 * lifecycle. On create it makes the presenter through factory, connects its selectedSpot,
 * refreshEvent and screenLifecycle data to three observers, and clears the map's loading flag.
 * Resume locks the map and pause unlocks it. buildTemplate reads the presenter to fill the
 * template and place map markers, so it must run between onCreate and onDestroy. On destroy the
 * map position and tracking mode read at construction are put back.
 */
package app.auto.spots

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.navigation.model.PlaceListNavigationTemplate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import org.kodein.di.DKodein
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import java.lang.ref.WeakReference

class SpotListScreen(
    screen: Screen,
    private val mapApi: MapControl,
    naviApi: NaviApi,
    private val currentCoord: Coord,
    override val kodein: Kodein,
    enableSpotSelect: Boolean = false,
    private val factory: (DKodein) -> SpotListViewModel,
) : KodeinAware {

    /**
     * Only a weak reference to the car context is kept, so this object does not hold the context
     * alive after the screen goes away.
     */
    private val screenRef = WeakReference(screen.carContext)
    /**
     * Throws IllegalStateException once onDestroy has cleared the reference, so no template may be
     * built after destroy.
     */
    val carContext: CarContext get() = screenRef.get() ?: error("screen has already destroyed. check your state.")

    private val spotSeed = lazy { factory(direct) }

    private var presenter: SpotListViewModel? = null
    /**
     * Read at construction, before this screen changes the map, so onDestroy can restore the view
     * the user had before.
     */
    private val initialMapPosition = mapApi.mapState.mapPosition
    private val trackingMode = mapApi.mapState.trackingMode
    private val spotSelectObserver = SpotSelectObserver(enableSpotSelect, screen, this, naviApi)
    private val navigateObserver = NavigateObserver(this)
    private val visibleRangeObserver = VisibleRangeObserver(this)

    init {
        screen.lifecycle.a(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A fresh presenter is made on each create; onDestroy drops it, so the presenter
                // lives exactly as long as the screen.
                presenter = factory(direct)
                presenter?.apply {
                    owner.lifecycle.a(this)
                    selectedSpot.observe(owner, spotSelectObserver)
                    refreshEvent.observe(owner, navigateObserver)
                    screenLifecycle.observe(owner, visibleRangeObserver)
                }
                mapApi.setLoading(false)
            }

            override fun onResume(owner: LifecycleOwner) {
                mapApi.setMapLocked(true)
            }

            override fun onPause(owner: LifecycleOwner) {
                mapApi.setMapLocked(false)
            }

            override fun onStop(owner: LifecycleOwner) {
                mapApi.clearSearchResult()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                presenter = null
                screenRef.clear()
                // restore the map state captured when this screen was created
                mapApi.mapState.setMapPosition(initialMapPosition, null, null)
                mapApi.mapState.setTrackingMode(trackingMode, true)
                mapApi.setLoading(true)
            }
        })
    }

    fun buildTemplate(): PlaceListNavigationTemplate {
        return PlaceListNavigationTemplate.Builder().run {
            val titleText = carContext.getString(R.string.auto_category_result_title)
            setTitle(titleText)
            setHeaderAction(Action.BACK)
            // Fails with IllegalStateException if called before onCreate or after onDestroy, while
            // presenter is null.
            val presenter = checkNotNull(presenter)
            val context = carContext
            val isLoading = presenter.isLoading
            setLoading(isLoading)
            // While the search is still running only the loading spinner is shown; the list and
            // markers appear on a later build after the presenter finishes loading.
            if (!isLoading) {
                setItemList(presenter.buildItemList(context).also { itemList ->
                    if (itemList.items.isEmpty()) {
                        CarToast.makeText(context, context.getString(R.string.auto_search_not_found), CarToast.LENGTH_SHORT).show()
                    } else {
                        // Old markers are cleared first, then each spot gets a marker keyed by its
                        // list position, the same index buildItemList passes to the row icon
                        // creator.
                        mapApi.clearSearchResult()
                        presenter.spots.forEachIndexed { index, spot ->
                            mapApi.updateSpotMarker(index, spot)
                        }
                    }
                })
            }
            build()
        }
    }
}
