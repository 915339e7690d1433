/*
 * Draws the VIN setting screen from a state object and callbacks, and keeps no state of its own.
 * Typing goes through onVinChange and the decide button through onDecide, so the caller feeds the
 * text back in and does the checking. Under a top bar, an input field and a help box fill the
 * space above a full-width decide button. The help text is an HTML string resource, parsed into
 * Android spans and then mapped onto a Compose AnnotatedString so its bold, italic, underline and
 * color markup shows up.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.vin.compose

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.mypage.bikeedit.vin.BikeVinSettingUiState
import app.textinput.ActionButton
import app.textinput.LabeledTextField
import app.drive.theme.DriveTheme
import app.drive.theme.LocalDriveColors
import app.compose3.TopBar

@Composable
internal fun BikeVinSettingScreen(
    state: BikeVinSettingUiState,
    onBack: () -> Unit,
    onVinChange: (String) -> Unit,
    onDecide: () -> Unit,
) {
    val drive = LocalDriveColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(drive.background, RectangleShape)
    ) {
        TopBar(titleRes = R.string.bike_vin_setting_title, onNavigationClick = onBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp, vertical = 16.dp),
        ) {
            // weight(1F) lets this column take all height the button does not need, which pins the
            // button to the bottom.
            Column(modifier = Modifier.weight(1F).fillMaxWidth()) {
                // The character limit repeats MAX_VIN_LENGTH from the view model; keep the two in
                // step. Only letters and digits are taken.
                LabeledTextField(
                    label = stringResource(R.string.bike_vin_setting_label),
                    value = state.vin,
                    placeholder = stringResource(R.string.bike_vin_setting_placeholder),
                    singleLine = true,
                    onValueChange = onVinChange,
                    regex = Regex("[A-Za-z0-9]*"),
                    maxLength = 256,
                    height = InputFieldHeight
                )
                Spacer(modifier = Modifier.height(DescriptionSpacerHeight))
                BikeVinDescription()
            }

            // Padding after the fixed height sits inside the 56dp, so the button's drawn area is
            // 56 − 2×8 = 40dp tall.
            ActionButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ActionButtonHeight)
                    .padding(vertical = 8.dp),
                text = stringResource(R.string.common_decide),
                onClick = onDecide
            )
        }
    }
}

@Composable
private fun BikeVinDescription() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = DescriptionBackgroundColor,
                shape = RoundedCornerShape(DescriptionCornerRadius)
            )
            .padding(DescriptionPadding),
    ) {
        // Text cannot show Android spans directly, so the legacy-mode HTML result is converted to
        // an AnnotatedString first.
        Text(
            text = HtmlCompat
                .fromHtml(
                    stringResource(R.string.bike_vin_setting_description),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                .toAnnotatedString(),
            color = DescriptionTextColor,
            fontSize = DescriptionTextSize,
        )
    }
}

// Maps the bold/italic, underline and foreground color spans of a Spanned onto an AnnotatedString.
private fun Spanned.toAnnotatedString(): AnnotatedString {
    val spanned = this
    return buildAnnotatedString {
        // The plain text goes in first and unchanged, so span offsets from the Spanned index
        // straight into the builder's text.
        append(spanned.toString())
        // Asking for Any returns every span type, and spans of other kinds are simply skipped by
        // the when below.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // No else branch: a StyleSpan with NORMAL style or any unlisted span type adds
            // nothing. Overlapping spans each add their own style, so bold inside an underline
            // gets both.
            when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                    Typeface.BOLD_ITALIC -> addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                        start,
                        end
                    )
                }
                is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
        }
    }
}

/**
 * Both previews pass the same default state, so they render the same screen.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBikeVinSettingScreen() {
    DriveTheme {
        BikeVinSettingScreen(
            state = BikeVinSettingUiState(),
            onBack = {},
            onVinChange = {},
            onDecide = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewBikeVinSettingScreenEmpty() {
    DriveTheme {
        BikeVinSettingScreen(
            state = BikeVinSettingUiState(),
            onBack = {},
            onVinChange = {},
            onDecide = {},
        )
    }
}

private val ActionButtonHeight = 56.dp
private val InputFieldHeight = 56.dp
private val DescriptionSpacerHeight = 32.dp
private val DescriptionPadding = 8.dp
private val DescriptionCornerRadius = 4.dp
private val DescriptionTextSize = 12.sp
/**
 * Hex is ARGB, so the leading FF makes this background fully opaque.
 */
private val DescriptionBackgroundColor = Color(0xFF353D4F)
private val DescriptionTextColor = Color.White
