/*
 * Builds a GuidanceSheetView for use as an AndroidView factory and wires into it the listeners,
 * view models and compass flag supplied at construction. Each call creates a fresh view, applies
 * every setter in turn and returns it, and the constructor values are only read here.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import goal.GoalInfoViewModel
import app.navi.guidance.ActionListener
import app.navi.guidance.GuidanceSheetView
import guidance.NavigationInfoListener
import app.navi.guidance.StreetNameViewModel
import guidance.TravelLogButtonViewModel
import app.map.ui2.MapMenuButtonViewModel

/**
 * Three dependencies are nullable and are passed to the view as they are, while the rest must be
 * non-null.
 */
class NavigationInfoViewFactory(
    private val navigationInfoListener: NavigationInfoListener?,
    private val naviMapMenuViewModel: MapMenuButtonViewModel?,
    private val streetNameViewModel: StreetNameViewModel?,
    private val goalInfoViewModel: GoalInfoViewModel,
    private val dorveRenButtonViewModel: TravelLogButtonViewModel,
    private val dorveRenButtonListener: ActionListener,
    private val compass: ObservableBoolean,
    private val typeChangeClickListener: () -> Unit,
    private val mapSwitchClickListener: () -> Unit
) : (Context) -> View {

    override fun invoke(context: Context): View {
        val navigationInfoView = GuidanceSheetView(context)
        navigationInfoView.setNavigationInfoViewListener(navigationInfoListener)
        // The stored no-argument functions are wrapped in lambdas so they can be passed where the
        // view expects its own listener type.
        navigationInfoView.setTypeChangeButtonClickListener { typeChangeClickListener() }
        navigationInfoView.setMapSwitchButtonClickListener { mapSwitchClickListener() }
        navigationInfoView.setNaviMapMenuButtonViewModel(naviMapMenuViewModel)
        navigationInfoView.setStreetNameViewModel(streetNameViewModel)
        navigationInfoView.setGoalInfoViewModel(goalInfoViewModel)
        navigationInfoView.setDorveRenButtonViewModel(dorveRenButtonViewModel)
        navigationInfoView.setDorveRenButtonListener(dorveRenButtonListener)
        navigationInfoView.setCompass(compass)
        // The view is returned without a parent, and the caller, such as AndroidView, attaches it.
        return navigationInfoView
    }
}
