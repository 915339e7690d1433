/*
 * A car app Screen that lists the spots of one category around the map centre. Construction reads
 * the map centre once and hands it to a SpotListScreen, along with the map and navigation APIs,
 * Kodein and the autoSearch flag. It also passes a lambda that builds the view model from
 * dependencies resolved through Kodein. Building the template is delegated to that SpotListScreen.
 */
package app.category

import androidx.car.app.CarContext
import androidx.car.app.model.Template
import androidx.car.app.Screen
import app.auto.spots.BikeScreenComponent
import app.auto.spots.SpotListScreen
import org.kodein.di.TypeReference
import app.di.bindings.TypeUtils
import app.mapnavi.MapControl
import app.mapnavi.NaviApi
import app.util8.toCoord
import com.sysazo.local.bike.data.category.CategoryTopType
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import org.kodein.di.Kodein

/**
 * カテゴリから周辺スポットを一覧表示するScreen．
 */
class RouteThresholds(
    carContext: CarContext,
    mapApi: MapControl,
    naviApi: NaviApi,
    kodein: Kodein,
    categoryCode: CategoryTopType,
    autoSearch: Boolean = false,
) : Screen(carContext), BikeScreenComponent {

    private val presenter: SpotListScreen

    init {
        // Read only here, so panning the map later does not move this screen's search centre.
        val center = mapApi.mapCenter.toCoord
        val screen = SpotListScreen(
            this, mapApi, naviApi, center, kodein, autoSearch,
            {
                // Each dependency is looked up by a generic type token and then cast, so a binding
                // of another type fails the cast at this point.
                val spotUseCase = direct().resolve(
                    TypeUtils.tokenOf(object : TypeReference<SpotUseCase>() {}.superType), null,
                ) as SpotUseCase
                val spotHistoryRepository = direct().resolve(
                    TypeUtils.tokenOf(object : TypeReference<LanraZoHistoryRepository>() {}.superType), null,
                ) as LanraZoHistoryRepository
                val memberUseCase = direct().resolve(
                    TypeUtils.tokenOf(object : TypeReference<MemberUseCase>() {}.superType), null,
                ) as MemberUseCase
                // The screen itself is passed as the view model's navigator argument.
                CategorySearchViewModel(
                    this@RouteThresholds,
                    center,
                    spotUseCase,
                    spotHistoryRepository,
                    memberUseCase,
                    categoryCode,
                )
            },
        )
        presenter = screen
    }

    override fun onGetTemplate(): Template {
        // The host calls this whenever it needs a template, and all of the content comes from
        // SpotListScreen.
        return presenter.buildTemplate()
    }
}
