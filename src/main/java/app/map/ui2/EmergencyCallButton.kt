/*
 * Draws the emergency call control as a clickable image whose drawable and accessibility label
 * depend on the button state. EmergencyCallButton maps each visible state to one
 * EmergencyCallLabel call, and EmergencyCallLabel centers the image, sized from a dimension
 * resource, inside a box that takes the click.
 */
package app.map.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.DrawableIds
import com.sysazo.local.bike.data.emergencycall.EmergencyCallButtonState

@Composable
fun EmergencyCallButton(
    state: EmergencyCallButtonState,
    onClickEmergencyCall: () -> Unit
) {
    when (state) {
        EmergencyCallButtonState.ENABLE -> EmergencyCallLabel(
            "緊急通報",
            onClickEmergencyCall,
            DrawableIds.emergency_call_button_enable
        )
        EmergencyCallButtonState.RESEND -> EmergencyCallLabel(
            "緊急通報再送信",
            onClickEmergencyCall,
            DrawableIds.emergency_call_button_resend
        )
        // DISABLE still passes the click handler, so taps are delivered in this state too.
        EmergencyCallButtonState.DISABLE -> EmergencyCallLabel(
            "緊急通報無効",
            onClickEmergencyCall,
            DrawableIds.emergency_call_button_disable
        )
        // HIDDEN emits nothing, so the control takes no space in the layout.
        EmergencyCallButtonState.HIDDEN -> {}
    }
}

@Composable
fun EmergencyCallLabel(
    contentDescription: String,
    onClickEmergencyCall: () -> Unit,
    @DrawableRes id: Int
) {
    // The box wraps the image, so the tappable area matches the drawn icon.
    Box(
        modifier = Modifier
            .wrapContentSize()
            .clickable(onClick = onClickEmergencyCall),
        contentAlignment = Alignment.Center
    ) {
        // The label string is used only as the accessibility description; no text is drawn.
        Image(
            painter = painterResource(id = id),
            modifier = Modifier
                .size(dimensionResource(id = DimenResources.navi_parts_emergency_call_button_size)),
            contentDescription = contentDescription
        )
    }
}
