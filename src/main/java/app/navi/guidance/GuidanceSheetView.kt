package app.navi.guidance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.m_2
import androidx.compose.runtime.remember
import androidx.databinding.ObservableBoolean
import app.drive.theme.DriveTheme
import app.map.ui2.MapMenuButtonViewModel
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailSheetFunction
import guide.via.ViaViewModel
import x2.a_2
import x2.v4_2

/**
 * Each setter writes a holder that Content() reads, so values can be set before or after
 * composition.
 */
class GuidanceSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : a_2(context, attrs, defStyleAttr) {
    /**
     * All holders start null. InfoBottomSheet must accept null for each of them.
     */
    private val navigationInfoViewListener = m_2.f<LifecycleListener?>(null)
    private val typeChangeButtonClickListener = m_2.f<View.OnClickListener?>(null)
    private val mapSwitchButtonClickListener = m_2.f<View.OnClickListener?>(null)
    private val naviMapMenuButtonViewModel = m_2.f<MapMenuButtonViewModel?>(null)
    private val streetNameViewModel = m_2.f<StreetNameViewModel?>(null)
    private val goalInfoViewModel = m_2.f<ViaViewModel?>(null)
    private val dorveRenButtonViewModel = m_2.f<DorveRenViewModel?>(null)
    private val dorveRenButtonListener = m_2.f<ActionListener?>(null)
    private val compass = m_2.f<ObservableBoolean?>(null)
    /**
     * The sheet starts collapsed until setSheetState is called.
     */
    private val sheetState = m_2.f(SheetState.COLLAPSED)

    init {
        // Set in init so the strategy is in place before any content is composed.
        setViewCompositionStrategy(v4_2.b_2.a)
    }

    /**
     * Private because only Content() reads the state. Callers change it through setSheetState.
     */
    private fun getSheetState(): SheetState {
        return sheetState.value
    }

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
     * Write-only: compass has no getter, and Content() reads the holder directly.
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
