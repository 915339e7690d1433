package app.ui

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.bike.badge.DistanceFormatter
import app.navi.guidance.GuidanceBaseViewModel
import resource.textSizeResource

@Composable
fun RoadTextPanel(
    modifier: Modifier,
    viewModel: GuidanceBaseViewModel,
    show: Boolean
) {
    // A fresh uiState is built on every run from the view model's observable fields.
    RoadTextContent(
        GuidePointDistanceUiState(
            distanceMeters = ObservableStateAdapters.observableIntAsState(viewModel.distance).value,
            // The view model keeps no flag, gravity or weight of its own for these: the flag
            // follows the distance, and the text is centred and not bold.
            isRemainedOver10km = ObservableStateAdapters.observableIntAsState(viewModel.distance).value >= 10_000,
            isVisible = ObservableStateAdapters.observableBooleanAsState(viewModel.isVisible).value,
            textSizeRes = ObservableStateAdapters.observableIntAsState(viewModel.textSizeLarge).value,
            textColorRes = ObservableStateAdapters.observableIntAsState(viewModel.textColor).value,
            backgroundColorRes = ObservableStateAdapters.observableIntAsState(viewModel.backgroundColor).value,
            gravity = Gravity.CENTER,
            isBold = false
        ),
        modifier,
        show,
    )
}

@Composable
fun RoadTextContent(
    uiState: GuidePointDistanceUiState,
    modifier: Modifier,
    show: Boolean,
) {
    // When hidden, the function returns before any text is formatted or drawn.
    if (!show || !uiState.isVisible) return
    val text = DistanceFormatter.formatDistanceCompact(
        LocalContext.current,
        uiState.distanceMeters,
        uiState.isRemainedOver10km,
        false
    )
    val fontSize = textSizeResource(uiState.textSizeRes)
    val textColor = colorResource(uiState.textColorRes)
    val fontWeight = if (uiState.isBold) FontWeight.Bold else FontWeight.Normal
    // Maps the horizontal part of an Android gravity to a text alignment.
    val horizontalGravity = uiState.gravity and 7
    val textAlign = if (horizontalGravity != 1) (if (horizontalGravity == 5) TextAlign.End else TextAlign.Start) else TextAlign.Center
    val style = TextStyle(color = textColor, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)
    Text(
        text,
        modifier
            .width(DefaultTextWidth.dp)
            .background(colorResource(uiState.backgroundColorRes), RectangleShape),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style,
    )
}

val DefaultTextWidth = 200.0f
