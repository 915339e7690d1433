package highway

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import app.navi.binding.RerouteSuggestBinding
import app.navi.guidance.DistrictNameViewModel
import app.navi2.GuideSignType
import app.navi2.NaviPartsBindings
import app.navi3.NaviGuideComposables.GuideImage
import app.navi3.NaviGuideComposables.PartText
import app.navi3.NaviGuideComposables.SharedParts
import app.navi3.NaviGuideComposables.Signboard
import app.navi3.NaviGuideComposables.TopParts
import app.navi3.NaviGuideComposables.Turn
import app.ui.NaviOffsetHolder
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState

/**
 * Plain highway navigation content over the fragment's view models, one text, image or button per
 * part, each shown by its view model's own flags: the current time, street name and map menu
 * button; the next turn and the next highway turn with their district names (the portrait or
 * landscape name as the screen is turned); the guide image or blue signboard the view model picks;
 * the next off-ramp (OFF IC) guidance while [isOffIcShown] (a tap on its row reports the flipped
 * flag to [onOffIcShownChange]); and the parts both guidance screens share, with the reroute
 * suggestion bound through [onRerouteBound].
 */
@Composable
fun HighwayNaviScreen(
    state: NaviPartsBindings,
    isOffIcShown: Boolean,
    onOffIcShownChange: (Boolean) -> Any?,
    onRerouteBound: (RerouteSuggestBinding) -> Unit,
    panelSizes: NaviOffsetHolder,
    modifier: Modifier = Modifier,
) {
    val signType = state.viewModel.guideSignType.observableFieldAsState().value
    val offIcText = state.offIc.text.observableFieldAsState().value ?: ""
    val portrait = LocalConfiguration.current.orientation != Configuration.ORIENTATION_LANDSCAPE
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DriveTheme.colors.background)
            .padding(8.dp),
    ) {
        TopParts(state.currentTime, state.streetName, state.naviMapMenuButton)
        Turn(state.intersectionDirectionImage, state.intersectionDistance, state.nextTargetIntersectionNameRightAligned)
        if (portrait) {
            Turn(null, state.intersectionDistanceHighwayPortrait, state.nextTargetIntersectionNameHighwayPortrait)
            DistrictName(state.highwayPortraitDistrictName)
        } else {
            Turn(null, state.intersectionDistance, state.nextTargetIntersectionNameHighwayLandscape)
            DistrictName(state.highwayLandscapeDistrictName)
        }
        Turn(state.highwayIntersectionDirectionImage, state.highwayIntersectionDistance, state.highwayIntersectionName)
        DistrictName(state.highwayIntersectionDistrictName)
        when (signType) {
            GuideSignType.INTERSECTION, GuideSignType.AFTER_TOLLGATE -> {
                GuideImage(state.highway3dIntersection)
                Turn(null, state.intersectionLargeImageDistance, null)
                DistrictName(state.highwayIntersectionDistrictNameLargeImage)
            }
            GuideSignType.BLUE_SIGN -> Signboard(state.intersectionBlueSignboard)
            else -> Unit
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onOffIcShownChange(!isOffIcShown) },
        ) {
            if (isOffIcShown) {
                PartText(offIcText)
            }
        }
        SharedParts(
            state.viewModel, { state.viewModel.onDismiss() }, state.mapCompass, state.vicsTime, state.copyright,
            state.goalInfo, state.velocity, state.speedLimit, state.guidePointList, state.turnByTurn,
            state.changeRoadType, state.scrolledMenu, state.dorveRenButton, state.emergencyCall, state.rainOverlay,
            state.realtimeReroute, onRerouteBound,
        )
    }
}

/** A district name while its view model shows it. */
@Composable
private fun DistrictName(district: DistrictNameViewModel) {
    val name = district.districtName.observableFieldAsState().value ?: ""
    if (district.districtVisible.observableBooleanAsState().value) {
        PartText(name)
    }
}
