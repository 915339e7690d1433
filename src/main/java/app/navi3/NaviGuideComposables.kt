package app.navi3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.drive.theme.DriveTheme
import app.navi.binding.FrameContainerBinding
import app.navi.binding.RerouteSuggestBinding
import app.ui.NaviOffsetHolder
import app.ui.observableBooleanAsState
import app.ui.observableFieldAsState
import com.sysazo.local.bike.R

/**
 * The normal navigation's guide content.
 */
object NaviGuideComposables {

    /**
     * Plain guide content over the panel's view models: the current time (while its view model
     * shows it), the street name and the map menu button, which calls [onMapMenuClick]. The
     * reroute suggestion and intersection map binders are kept for the classic views that host
     * those maps; this content has none of them.
     */
    @Composable
    fun NaviGuideContent(
        state: GuidancePanel,
        isTwoAheadExpanded: Boolean,
        onMapMenuClick: () -> Any?,
        onRerouteBound: (RerouteSuggestBinding) -> Unit,
        onIntersectionBound: (FrameContainerBinding) -> Unit,
        sizeHolder: NaviOffsetHolder,
        modifier: Modifier = Modifier,
    ) {
        val streetName = state.streetName.streetName.observableFieldAsState().value ?: ""
        val currentTime = state.currentTime.currentTime.observableFieldAsState().value ?: ""
        val currentTimeVisible = state.currentTime.currentTimeVisible.observableBooleanAsState().value
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(DriveTheme.colors.background)
                .padding(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (currentTimeVisible) {
                    Text(text = currentTime, color = DriveTheme.colors.textPrimary, maxLines = 1)
                }
                Text(
                    text = streetName,
                    color = DriveTheme.colors.textPrimary,
                    maxLines = 1,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                )
                Image(
                    painter = painterResource(R.drawable.map_during_navi_map_menu_button),
                    contentDescription = null,
                    modifier = Modifier.clickable { onMapMenuClick() },
                )
            }
        }
    }
}
