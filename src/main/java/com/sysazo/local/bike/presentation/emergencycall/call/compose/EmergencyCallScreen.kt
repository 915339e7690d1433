/*
 * Draws a full-screen overlay for an emergency call flow and picks its content from the
 * EmergencyCallUiState it is given: a slide-to-call panel (Init), a calling panel, a completed
 * panel, and one failed panel shared by Failed and MaxRetryReached. EmergencyCallScreen branches
 * on the state type. Most content functions then read the screen orientation from
 * LocalConfiguration and choose a landscape or portrait layout. User actions leave only through
 * the callbacks passed in. Apart from scroll positions, the only state remembered here is the
 * slider's drag position and spring-back animation in EmergencyCallSlider. A retry limit of 5 is
 * written in as a literal in several places.
 */
package com.sysazo.local.bike.presentation.emergencycall.call.compose

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.emergencycall.call.EmergencyCallUiState
import app.textinput.LoadingDots as ConnectingIndicator
import app.textinput.ActionButton as PrimaryButton
import app.textinput.outlinedTextButton as SecondaryButton
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Fraction of the slider range the thumb must reach when released to count as a finished slide.
 * The Slider sets no valueRange, so it uses 0f..1f. For example, releasing at 0.92 calls
 * onSlideComplete, while 0.85 only springs back.
 */
private const val SLIDER_THRESHOLD = 0.9f

/**
 * Length in milliseconds of the tween that returns the thumb to 0 after each release, whether or
 * not the slide succeeded.
 */
private const val SLIDER_ANIM_DURATION_MS = 150

// Text sizes
private val TextSizeSmall = 14.sp
private val TextSizeMedium = 16.sp
private val TextSizeLarge = 20.sp
/**
 * Used for the bold titles of the Calling and Completed states.
 */
private val TextSizeEmergencyLarge = 24.sp
/**
 * Used for the m:ss retry countdown, the largest text on the screen.
 */
private val TextSizeCountdown = 32.sp

/**
 * Landscape failed buttons get this shared width so that the retry and cancel buttons match side
 * by side. Portrait leaves them at their natural width.
 */
private val FailedButtonWidth = 136.dp


/**
 * Emergency Call Compose Screen
 *
 * Shows the content for each [EmergencyCallUiState] over a full-screen overlay.
 */
@Composable
fun EmergencyCallScreen(
    uiState: EmergencyCallUiState,
    onCallSlide: () -> Unit,
    onRetryClick: () -> Unit,
    onCancelClick: () -> Unit,
    onCloseClick: () -> Unit,
    onBackPage: () -> Unit,
) {
    // The Init state uses its own overlay colour. Every other state shares the second colour.
    val overlayInitColor = colorResource(R.color.emergency_call_overlay_init)
    val overlayElseColor = colorResource(R.color.emergency_call_overlay_else)

    // isInit controls three things: the background colour, whether tapping the overlay calls
    // onBackPage, and the content alignment. In the other states the overlay has no tap handler,
    // so only their buttons react.
    val isInit = uiState is EmergencyCallUiState.Init
    val rootModifier = Modifier
        .fillMaxSize()
        .background(if (isInit) overlayInitColor else overlayElseColor)
        .then(if (isInit) Modifier.clickable(onClick = onBackPage) else Modifier)

    // Init content sits at the bottom so the slider panel rests near the lower edge. The other
    // states are centred.
    Box(
        modifier = rootModifier,
        contentAlignment = if (isInit) Alignment.BottomCenter else Alignment.Center,
    ) {
        // MaxRetryReached reuses the failed layout with retryCount 5 and countdown 0. The counter
        // therefore shows 5 against the limit, the all-failed message is chosen, and the countdown
        // reads "0:00".
        when (uiState) {
            is EmergencyCallUiState.Init -> EmergencyCallInitContent(
                modifier = Modifier,
                init = uiState,
                onCallSlide = onCallSlide,
            )

            is EmergencyCallUiState.Calling -> EmergencyCallCallingContent(
                modifier = Modifier,
                calling = uiState,
                onCancel = onCancelClick,
            )

            is EmergencyCallUiState.Completed -> EmergencyCallCompletedContent(
                modifier = Modifier,
                onClose = onCloseClick,
            )

            is EmergencyCallUiState.Failed -> EmergencyCallFailedContent(
                modifier = Modifier,
                retryCount = uiState.retryCount,
                retryCountdownSeconds = uiState.retryCountdownSeconds,
                onRetry = onRetryClick,
                onCancel = onCancelClick,
            )

            is EmergencyCallUiState.MaxRetryReached -> EmergencyCallFailedContent(
                modifier = Modifier,
                retryCount = 5,
                retryCountdownSeconds = 0,
                onRetry = onRetryClick,
                onCancel = onCancelClick,
            )
        }
    }
}

/** Calling: calling icon + body text + indicator + cancel button */
@Composable
private fun EmergencyCallCallingContent(
    modifier: Modifier,
    calling: EmergencyCallUiState.Calling,
    onCancel: () -> Unit,
) {
    // The orientation is read from the current configuration during composition, and only
    // landscape picks the horizontal layout. Any other value, including undefined, falls through
    // to portrait.
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    if (isLandscape) {
        EmergencyCallCallingContentHorizontal(modifier, calling, onCancel)
    } else {
        EmergencyCallCallingContentVertical(modifier, calling, onCancel)
    }
}

@Composable
private fun EmergencyCallCallingContentHorizontal(
    modifier: Modifier,
    calling: EmergencyCallUiState.Calling,
    onCancel: () -> Unit,
) {
    // Landscape puts the icon and the text side by side to save height, with the indicator and the
    // cancel button stacked below.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_emergencycall_calling),
                contentDescription = null,
            )
            // Padding of 12dp on each side of an empty Spacer makes it 24dp wide, which is the gap
            // between the icon and the text.
            Spacer(modifier = Modifier.padding(horizontal = 12.dp))
            // The text sits in its own scrollable column, so it can scroll inside the row when it
            // is taller than the space the row is given.
            EmergencyCallCallingScrollContent(calling = calling)
        }
        Spacer(modifier = Modifier.height(12.dp))
        ConnectingIndicator()
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryButton(
            text = stringResource(R.string.emergency_call_cancel),
            onClick = onCancel,
        )
    }
}

@Composable
private fun EmergencyCallCallingContentVertical(
    modifier: Modifier,
    calling: EmergencyCallUiState.Calling,
    onCancel: () -> Unit,
) {
    // Portrait stacks the icon, text, indicator and cancel button, with 12dp between each.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_emergencycall_calling),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(12.dp))
        EmergencyCallCallingScrollContent(calling = calling)
        Spacer(modifier = Modifier.height(12.dp))
        ConnectingIndicator()
        Spacer(modifier = Modifier.height(12.dp))
        SecondaryButton(
            text = stringResource(R.string.emergency_call_cancel),
            onClick = onCancel,
        )
    }
}

/**
 * Shared by both Calling layouts. The remembered scroll state lets the three text lines scroll
 * when the space is too short for them.
 */
@Composable
private fun EmergencyCallCallingScrollContent(
    modifier: Modifier = Modifier,
    calling: EmergencyCallUiState.Calling,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.emergency_call_title_calling),
            color = colorResource(R.color.emergency_call_text_primary),
            fontSize = TextSizeEmergencyLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // displayPhoneNumber is passed as a format argument into the label resource, so the
        // resource decides where the number appears.
        Text(
            text = stringResource(
                R.string.emergency_call_phone_label,
                calling.displayPhoneNumber,
            ),
            color = colorResource(R.color.emergency_call_text_primary),
            fontSize = TextSizeMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.emergency_call_connecting),
            color = colorResource(R.color.emergency_call_text_secondary),
            fontSize = TextSizeMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/** Completed: success message + close button */
@Composable
private fun EmergencyCallCompletedContent(
    modifier: Modifier,
    onClose: () -> Unit,
) {
    // Same orientation switch as the Calling state, choosing between the two completed layouts.
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    if (isLandscape) {
        EmergencyCallCompletedContentHorizontal(modifier, onClose)
    } else {
        EmergencyCallCompletedContentVertical(modifier, onClose)
    }
}

@Composable
private fun EmergencyCallCompletedContentHorizontal(
    modifier: Modifier,
    onClose: () -> Unit,
) {
    // Landscape places the icon beside the text and leaves 16dp above the close button, half of
    // the portrait gap.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_emergencycall_completed),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.padding(horizontal = 12.dp))
            EmergencyCallCompletedScrollContent()
        }
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryButton(
            text = stringResource(R.string.common_close),
            onClick = onClose,
        )
    }
}

@Composable
private fun EmergencyCallCompletedContentVertical(
    modifier: Modifier,
    onClose: () -> Unit,
) {
    // Portrait stacks the icon and the text, then leaves a wider 32dp gap before the close button.
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_emergencycall_completed),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(12.dp))
        EmergencyCallCompletedScrollContent()
        Spacer(modifier = Modifier.height(32.dp))
        SecondaryButton(
            text = stringResource(R.string.common_close),
            onClick = onClose,
        )
    }
}

/**
 * Title and completion message in a scrollable column, shared by both completed layouts.
 */
@Composable
private fun EmergencyCallCompletedScrollContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.emergency_call_title_completed),
            color = colorResource(R.color.emergency_call_text_primary),
            fontSize = TextSizeEmergencyLarge,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.emergency_call_message_completed),
            color = colorResource(R.color.emergency_call_text_secondary),
            fontSize = TextSizeMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/** Retry Failed / Max Retry Reached: retry and cancel buttons, side by side in landscape */
@Composable
private fun EmergencyCallFailedButtonArea(
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    // Only the buttons change with orientation. The failure text above them is laid out the same
    // way in both.
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    if (isLandscape) {
        EmergencyCallFailedButtonAreaHorizontal(onRetry, onCancel)
    } else {
        EmergencyCallFailedButtonAreaVertical(onRetry, onCancel)
    }
}

@Composable
private fun EmergencyCallFailedButtonAreaHorizontal(
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    // The two buttons sit side by side at FailedButtonWidth with a 24dp gap, so the row is 296dp
    // wide plus whatever the buttons add.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PrimaryButton(
            modifier = Modifier.width(FailedButtonWidth),
            text = stringResource(R.string.emergency_call_retry_button),
            onClick = onRetry,
        )
        Spacer(modifier = Modifier.width(24.dp))
        SecondaryButton(
            modifier = Modifier.width(FailedButtonWidth),
            text = stringResource(R.string.emergency_call_cancel),
            onClick = onCancel,
        )
    }
}

@Composable
private fun EmergencyCallFailedButtonAreaVertical(
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    // The buttons are stacked with a 16dp gap, each at its own width.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(
            text = stringResource(R.string.emergency_call_retry_button),
            onClick = onRetry,
        )
        Spacer(modifier = Modifier.height(16.dp))
        SecondaryButton(
            text = stringResource(R.string.emergency_call_cancel),
            onClick = onCancel,
        )
    }
}


/**
 * Serves both Failed and MaxRetryReached. The caller supplies the count and the countdown, so this
 * function holds no retry logic of its own and only lays out the text above the buttons.
 */
@Composable
private fun EmergencyCallFailedContent(
    modifier: Modifier,
    retryCount: Int,
    retryCountdownSeconds: Int,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    Column(
        modifier = modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EmergencyCallFailedScrollContent(
            retryCount = retryCount,
            retryCountdownSeconds = retryCountdownSeconds,
        )
        Spacer(modifier = Modifier.height(12.dp))
        EmergencyCallFailedButtonArea(onRetry, onCancel)
    }
}

@Composable
private fun EmergencyCallFailedScrollContent(
    modifier: Modifier = Modifier,
    retryCount: Int,
    retryCountdownSeconds: Int,
) {
    // The scroll comes before the padding, so the 12dp inset on every side scrolls along with the
    // text.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.emergency_call_failed_title),
            color = colorResource(R.color.emergency_call_text_primary),
            fontSize = TextSizeLarge,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The counter resource receives retryCount first and the limit second. The Failed preview
        // therefore formats 1 and 5.
        Spacer(modifier = Modifier.height(12.dp))
        // 5 is the retry limit shown in the counter
        Text(
            text = stringResource(
                R.string.emergency_call_retry_count_format,
                retryCount,
                5,
            ),
            color = colorResource(R.color.emergency_call_text_primary),
            fontSize = TextSizeSmall,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A count below 5 shows the retrying message, and 5 or more shows the all-failed message.
        // MaxRetryReached always passes 5, so it always lands on the all-failed text.
        Text(
            text = stringResource(
                if (retryCount < 5)
                    R.string.emergency_call_failed_retrying
                else
                    R.string.emergency_call_failed_message_all

            ),
            color = colorResource(R.color.emergency_call_text_primary),
            fontSize = TextSizeSmall,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The countdown goes through formatSeconds. The Failed preview's 120 seconds shows as
        // "2:00".
        Text(
            text = formatSeconds(retryCountdownSeconds),
            color = colorResource(R.color.emergency_call_text_primary),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = TextSizeCountdown,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

/** Init: message box + Slider UI */
@Composable
private fun EmergencyCallInitContent(
    modifier: Modifier,
    init: EmergencyCallUiState.Init,
    onCallSlide: () -> Unit,
) {
    // Here orientation only changes the slider's bottom padding, 20dp in landscape and 80dp in
    // portrait. That padding adds to the column's own bottom padding taken from resources.
    val config = LocalConfiguration.current
    val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE
    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(
                bottom = dimensionResource(R.dimen.emergency_call_slider_padding_default),
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Rounded box with the slider title and the call-back message. Its colour, radius and
        // padding come from dimension and colour resources.
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.emergency_call_overlay_box_background),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.emergency_call_overlay_box_radius)),
                )
                .clickable(
                    enabled = false,
                    onClick = { },
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.emergency_call_overlay_box_padding_horizontal),
                    vertical = dimensionResource(R.dimen.emergency_call_overlay_box_padding_vertical),
                ),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.emergency_call_slider_title),
                    color = colorResource(R.color.emergency_call_text_primary),
                    fontSize = TextSizeMedium,
                    fontWeight = FontWeight.Bold,
                )
                // The call-back message formats init.displayPhoneNumber into its resource, in the
                // same way the Calling state shows the number.
                Text(
                    text = stringResource(R.string.emergency_call_message_call_back,
                        init.displayPhoneNumber),
                    color = colorResource(R.color.emergency_call_text_primary),
                    fontSize = TextSizeSmall,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The slider sits 16dp below the message box. onCallSlide is reached only through the
        // slider's threshold check, never by a tap.
        EmergencyCallSlider(
            modifier = Modifier
                .padding(
                    bottom = if (isLandscape) 20.dp else 80.dp
                ),
            onSlideComplete = onCallSlide,
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EmergencyCallSlider(
    modifier: Modifier = Modifier,
    onSlideComplete: () -> Unit,
) {
    // Launches the suspend calls on animatable from the slider's non-suspend callbacks.
    val scope = rememberCoroutineScope()
    // animatable holds the position used for the release check and the spring-back. sliderValue is
    // what the Slider displays. A drag writes both, while the spring-back writes only animatable
    // and relies on the effect below to copy it across.
    val animatable = remember { Animatable(0f) }
    val sliderValue = remember { mutableFloatStateOf(0f) }

    val boxWidth = dimensionResource(R.dimen.emergency_call_slider_track_length)
    val boxHeight = dimensionResource(R.dimen.emergency_call_slider_track_thickness)
    val boxFillColor = colorResource(R.color.emergency_call_slider_track_color)
    val boxRadius = dimensionResource(R.dimen.emergency_call_slider_track_radius)

    // Keeps the shown slider position in step with the animated value
    LaunchedEffect(animatable.value) {
        // The effect is keyed on the value, so it restarts on every animation frame. Each restart
        // copies the new position so the thumb visibly slides back to 0.
        sliderValue.floatValue = animatable.value
    }

    // Three children are stacked in draw order: the track box, the label, and the Slider on top.
    // All three have the same size so they overlap exactly.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The custom track is a filled, bordered rounded rectangle. The Slider's own tracks are
        // made transparent, so this is the only track the user sees.
        Box(
            modifier = Modifier
                .size(boxWidth, boxHeight)
                .background(boxFillColor, RoundedCornerShape(boxRadius))
                .border(
                    dimensionResource(R.dimen.emergency_call_slider_track_border_width),
                    colorResource(R.color.emergency_call_slider_track_border_color),
                    RoundedCornerShape(boxRadius),
                ),
        )


        // The start padding equals the track radius. Because the text is then centred in the
        // remaining width, its centre moves right by half the radius.
        Text(
            text = stringResource(R.string.emergency_call_slider_text),
            modifier = Modifier
                .size(boxWidth, boxHeight)
                .background(colorResource(android.R.color.transparent), RoundedCornerShape(boxRadius))
                .padding(start = dimensionResource(R.dimen.emergency_call_slider_track_radius))
                .wrapContentSize(Alignment.Center),
            color = colorResource(R.color.emergency_call_slider_text_color),
            fontSize = TextSizeSmall,
            textAlign = TextAlign.Center,
            style = TextStyle(fontWeight = FontWeight.Bold),
        )

        // The horizontal padding shortens the thumb's travel inside the track. The value still
        // runs 0..1 across the shortened span.
        Slider(
            value = sliderValue.floatValue,
            onValueChange = { value ->
                sliderValue.floatValue = value
                scope.launch { animatable.snapTo(value) }
            },
            modifier = Modifier
                .size(boxWidth, boxHeight)
                .padding(horizontal = dimensionResource(R.dimen.emergency_call_slider_thumb_padding)),
            onValueChangeFinished = {
                scope.launch {
                    // The check runs on release, before the spring-back starts. A release at 1.0
                    // fires onSlideComplete and one at 0.89 does not, and in both cases the thumb
                    // then returns to 0.
                    if (animatable.value >= SLIDER_THRESHOLD) {
                        onSlideComplete()
                    }
                    // animateTo suspends until the thumb reaches 0 over SLIDER_ANIM_DURATION_MS. A
                    // new drag snapping animatable interrupts it.
                    animatable.animateTo(0f, tween(SLIDER_ANIM_DURATION_MS))
                }
            },
            colors = SliderDefaults.colors(
                thumbColor = colorResource(R.color.emergency_call_slider_thumb_color),
                activeTrackColor = colorResource(android.R.color.transparent),
                inactiveTrackColor = colorResource(android.R.color.transparent),
            ),
            thumb = { EmergencyCallSliderThumb() },
        )
    }
}

@Composable
private fun EmergencyCallSliderThumb() {
    // The thumb is a circle from resources with an elevation shadow, a filled background, and a
    // centred arrow image.
    val thumbSize = dimensionResource(R.dimen.emergency_call_slider_thumb_size)

    Box(
        modifier = Modifier
            .size(thumbSize)
            .shadow(
                dimensionResource(R.dimen.emergency_call_slider_thumb_shadow_elevation),
                CircleShape,
            )
            .background(
                colorResource(R.color.emergency_call_slider_thumb_color),
                CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_emergencycall_slider_thumb_arrow),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
        )
    }
}

/**
 * Splits the seconds into minutes by integer division and into seconds by remainder, padding the
 * seconds to two digits. 120 gives "2:00", 65 gives "1:05" and 0 gives "0:00". Minutes are not
 * capped, so 3600 gives "60:00".
 */
private fun formatSeconds(seconds: Int): String =
    String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60)

@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallInit() {
    // Previews the Init panel with a sample display number and no-op callbacks.
    EmergencyCallScreen(
        uiState = EmergencyCallUiState.Init(displayPhoneNumber = "090-1234-5678"),
        onCallSlide = {},
        onRetryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        onBackPage = {}

    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallCalling() {
    // Previews the Calling panel at the default preview size.
    EmergencyCallScreen(
        uiState = EmergencyCallUiState.Calling(displayPhoneNumber = "090-1234-5678"),
        onCallSlide = {},
        onRetryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        onBackPage = {}

    )
}

@Preview(
    name = "EmergencyCallLandscape",
    widthDp = 800,
    heightDp = 400,
    showBackground = true
)
@Composable
private fun PreviewEmergencyCallCallingHorizontal() {
    // Same Calling state on an 800 by 400 dp canvas, to check the layout in a wide space.
    EmergencyCallScreen(
        uiState = EmergencyCallUiState.Calling(displayPhoneNumber = "090-1234-5678"),
        onCallSlide = {},
        onRetryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        onBackPage = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallCompleted() {
    // Completed takes no data, so the preview passes the state object itself.
    EmergencyCallScreen(
        uiState = EmergencyCallUiState.Completed,
        onCallSlide = {},
        onRetryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        onBackPage = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallFailed() {
    // Shows the counter with 1 against 5, the retrying message, and a "2:00" countdown.
    EmergencyCallScreen(
        uiState = EmergencyCallUiState.Failed(
            retryCountdownSeconds = 120,
            retryCount = 1,
        ),
        onCallSlide = {},
        onRetryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        onBackPage = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewEmergencyCallAllRetriesFailed() {
    // Shows the counter with 5 against 5, the all-failed message, and "0:00", as set in the
    // screen's MaxRetryReached branch.
    EmergencyCallScreen(
        uiState = EmergencyCallUiState.MaxRetryReached,
        onCallSlide = {},
        onRetryClick = {},
        onCancelClick = {},
        onCloseClick = {},
        onBackPage = {}
    )
}
