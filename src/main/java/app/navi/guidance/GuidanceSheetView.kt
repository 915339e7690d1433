/*
 * A Compose-hosted view that lets classic View code feed listeners and view models into the
 * guidance bottom sheet. Each input is held in its own Compose mutable state, so calling a setter
 * after the view is attached recomposes Content with the new value, with no explicit refresh.
 * Content passes every current value, null included, to InfoBottomSheet inside DriveTheme. The
 * composition is disposed when the view tree's lifecycle is destroyed, not when the view is
 * detached.
 */
package app.navi.guidance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.databinding.ObservableBoolean
import app.drive.theme.DriveTheme
import app.map.ui2.MapMenuButtonViewModel
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailSheetFunction
import guide.via.ViaViewModel
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

class GuidanceSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * These fields are state objects rather than plain fields, because Content reads them through
     * the getters. Those reads subscribe the composition, so a later set triggers recomposition.
     * All of them start as null.
     */
    private val navigationInfoViewListener = mutableStateOf<LifecycleListener?>(null)
    private val typeChangeButtonClickListener = mutableStateOf<View.OnClickListener?>(null)
    private val mapSwitchButtonClickListener = mutableStateOf<View.OnClickListener?>(null)
    private val naviMapMenuButtonViewModel = mutableStateOf<MapMenuButtonViewModel?>(null)
    private val streetNameViewModel = mutableStateOf<StreetNameViewModel?>(null)
    private val goalInfoViewModel = mutableStateOf<ViaViewModel?>(null)
    private val dorveRenButtonViewModel = mutableStateOf<DorveRenViewModel?>(null)
    private val dorveRenButtonListener = mutableStateOf<ActionListener?>(null)
    private val compass = mutableStateOf<ObservableBoolean?>(null)
    /**
     * The sheet starts collapsed until setSheetState is called.
     */
    private val sheetState = mutableStateOf(SheetState.COLLAPSED)

    init {
        // Keeps the composition alive across detach and reattach, for example in a recycled or
        // temporarily removed view, and releases it only when the owning lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    private fun getSheetState(): SheetState {
        return sheetState.value
    }

    /**
     * Can be called before or after attachment; the value is simply picked up on the next
     * composition.
     */
    fun setSheetState(state: SheetState) {
        sheetState.value = state
    }

    fun getNavigationInfoViewListener(): LifecycleListener? {
        return navigationInfoViewListener.value
    }

    fun setNavigationInfoViewListener(listener: LifecycleListener?) {
        navigationInfoViewListener.value = listener
    }

    fun getTypeChangeButtonClickListener(): View.OnClickListener? {
        return typeChangeButtonClickListener.value
    }

    fun setTypeChangeButtonClickListener(listener: View.OnClickListener?) {
        typeChangeButtonClickListener.value = listener
    }

    fun getMapSwitchButtonClickListener(): View.OnClickListener? {
        return mapSwitchButtonClickListener.value
    }

    fun setMapSwitchButtonClickListener(listener: View.OnClickListener?) {
        mapSwitchButtonClickListener.value = listener
    }

    fun getNaviMapMenuButtonViewModel(): MapMenuButtonViewModel? {
        return naviMapMenuButtonViewModel.value
    }

    fun setNaviMapMenuButtonViewModel(viewModel: MapMenuButtonViewModel?) {
        naviMapMenuButtonViewModel.value = viewModel
    }

    fun getStreetNameViewModel(): StreetNameViewModel? {
        return streetNameViewModel.value
    }

    fun setStreetNameViewModel(viewModel: StreetNameViewModel?) {
        streetNameViewModel.value = viewModel
    }

    fun getGoalInfoViewModel(): ViaViewModel? {
        return goalInfoViewModel.value
    }

    fun setGoalInfoViewModel(viewModel: ViaViewModel?) {
        goalInfoViewModel.value = viewModel
    }

    fun getDorveRenButtonViewModel(): DorveRenViewModel? {
        return dorveRenButtonViewModel.value
    }

    fun setDorveRenButtonViewModel(viewModel: DorveRenViewModel?) {
        dorveRenButtonViewModel.value = viewModel
    }

    fun getDorveRenButtonListener(): ActionListener? {
        return dorveRenButtonListener.value
    }

    fun setDorveRenButtonListener(listener: ActionListener?) {
        dorveRenButtonListener.value = listener
    }

    /**
     * The compass flag is write-only here, and Content reads its state directly.
     */
    fun setCompass(value: ObservableBoolean?) {
        compass.value = value
    }

    @Composable
    override fun Content() {
        DriveTheme {

            InfoBottomSheet(
                sheetState = getSheetState(),
                tabViewFunction = remember(this@GuidanceSheetView) {
                    SpotDetailSheetFunction(this@GuidanceSheetView, 1)
                },
                navigationInfoViewListener = getNavigationInfoViewListener(),
                typeChangeButtonClickListener = getTypeChangeButtonClickListener(),
                mapSwitchButtonClickListener = getMapSwitchButtonClickListener(),
                naviMapMenuButtonViewModel = getNaviMapMenuButtonViewModel(),
                streetNameViewModel = getStreetNameViewModel(),
                goalInfoViewModel = getGoalInfoViewModel(),
                dorveRenButtonViewModel = getDorveRenButtonViewModel(),
                dorveRenButtonListener = getDorveRenButtonListener(),
                compass = compass.value
            )
        }
    }
}
