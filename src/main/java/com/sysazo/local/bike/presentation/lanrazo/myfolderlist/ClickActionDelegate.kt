/*
 * Runs one of two actions, chosen by caseIndex, each time it is invoked. The owner, spot and p
 * arguments are cast to different types in each case, so the caller must pair caseIndex with
 * matching objects. In case 0 the fragment, Spot and dialog builder go to the fragment's static
 * configurator. In any other case a SpotListViewModel is built from the screen, the Coord and
 * three dependencies looked up in the builder's scope.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist

import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.infra.LanraZoHistoryRepository
import com.sysazo.local.bike.usecase.CategoryUseCase
import com.sysazo.local.bike.usecase.SpotUseCase
import app.di.bindings.DIBuilder
import app.di.bindings.TypeUtils
import car.spot.SpotListScreen
import spotlist.SpotListViewModel

// Case 0 configures the select-spot-type dialog; any other case creates the spot list view model
// with its dependencies resolved from the injector.
class ClickActionDelegate(
    val owner: LifecycleOwner,
    val spot: Parcelable,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Every cast in the chosen branch throws if its argument has another type, and a null p fails
     * the non-null casts too, so nothing is returned in that case.
     */
    override operator fun invoke(p: Any?): Any? = when (caseIndex) {
        0 -> MyFolderListFragment.configureSelectSpotTypeDialog(owner as MyFolderListFragment, spot as Spot, p as MaterialDialog.Builder)
        else -> {
            val screen = owner as SpotListScreen
            val coord = spot as Coord
            val builder = p as DIBuilder
            // Each dependency is looked up by the super type of a type token that SpotListScreen
            // declares, with a null tag, and then cast. They are passed in category, spot and
            // history order.
            SpotListViewModel(
                screen,
                coord,
                builder.scope().instance(TypeUtils.typeToken(SpotListScreen.CategoryTypeToken().superType), null) as CategoryUseCase,
                builder.scope().instance(TypeUtils.typeToken(SpotListScreen.SpotTypeToken().superType), null) as SpotUseCase,
                builder.scope().instance(TypeUtils.typeToken(SpotListScreen.HistoryTypeToken().superType), null) as LanraZoHistoryRepository,
            )
        }
    }
}
