/*
 * Car App Library list screen that shows the spots found for a typed keyword near a coordinate.
 * When its lifecycle is created, it pulls use cases and the offline archive path from Kodein,
 * builds a FenmeTiaResultViewModel2, registers it on the same lifecycle and starts observing its
 * results through a SpotChangeListener. On destroy the model reference is dropped. onGetTemplate
 * reads the model's initialLoad and spots to render either a loading list or one row per spot.
 * Both template building and observation assert the model is non-null, so they must only run
 * between onCreate and onDestroy.
 */
package app.fenmetia

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.car.util.createIcon
import app.car.util.getScreenManagerOrNull
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.offline2.LocalStorage
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class FenmeTiaResultScreen(
    carContext: CarContext,
    mapApi: MapControl,
    naviApi: NaviApi,
    inputWord: String,
    coord: Coord,
    override val kodein: Kodein,
    destinationMode: Boolean = false,
) : Screen(carContext), KodeinAware, MapOverlay {

    /**
     * Null before onCreate and after onDestroy, and set to the model in between.
     */
    var viewModel: FenmeTiaResultViewModel2? = null

    /**
     * Created at construction, before the model exists; the listener reaches the model later
     * through this screen's viewModel property.
     */
    val spotListener = SpotChangeListener(destinationMode, this, carContext, naviApi, mapApi)

    init {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewModel = null
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                val spotUseCase: SpotUseCase = direct.instance()
                val repository: LanraZoHistoryRepository = direct.instance()
                val memberUseCase: MemberUseCase = direct.instance()
                val offlineArchivePath = direct.instance<LocalStorage>().offlineArchivePath
                // An empty archive path is passed as null, so the model gets no offline path
                // rather than an empty string.
                val model = FenmeTiaResultViewModel2(
                    this@FenmeTiaResultScreen,
                    inputWord,
                    coord,
                    spotUseCase,
                    repository,
                    memberUseCase,
                    offlineArchivePath.takeIf { it.isNotEmpty() },
                )
                viewModel = model
                // Registering the model on this screen's lifecycle lets it receive lifecycle
                // events while the screen lives.
                lifecycle.addObserver(model)
                observe()
            }
        })
    }

    private fun observe() {
        val model = checkNotNull(viewModel)
        model.results.observe(this, spotListener)
    }

    /**
     * MapOverlay callback that shows a short loading-error toast (duration 0) and then calls b()
     * on the screen manager, if one is available.
     */
    override fun clear() {
        CarToast.makeText(carContext, R.string.loading_error, 0).show()
        getScreenManagerOrNull()?.b()
    }

    override fun onGetTemplate(): Template {
        val model = checkNotNull(viewModel)
        // While initialLoad is true, the template only shows the loading state, and a list is
        // attached only once loading has finished.
        val isLoading = model.initialLoad
        val builder = ListTemplate.Builder()
            .setTitle(carContext.getString(R.string.free_word_result_title))
            .setHeaderAction(Action.BACK)
            .setLoading(model.initialLoad)
        if (!isLoading) {
            val listBuilder = ItemList.Builder()
                .setNoItemsMessage(carContext.getString(R.string.auto_search_not_found))
            // Each spot becomes one row, and requireNotNull throws IllegalArgumentException if a
            // spot has no name or address name.
            val rows = model.spots.map { spot ->
                val rowBuilder = Row.Builder()
                    .setTitle(requireNotNull(spot.name))
                    .addText(requireNotNull(spot.addressName))
                    .setOnClickListener(SpotClickListener(model, spot))
                // The icon comes from the first category's code; when no top type is found, the
                // row is left without an image.
                val type = CategoryTopType.findByCode(spot.categories?.firstOrNull()?.code)
                if (type != null) {
                    rowBuilder.setImage(createIcon(carContext, type.drawableId))
                }
                rowBuilder.build()
            }
            for (row in rows) {
                listBuilder.addItem(row)
            }
            builder.setSingleList(listBuilder.build())
        }
        return builder.build()
    }
}
