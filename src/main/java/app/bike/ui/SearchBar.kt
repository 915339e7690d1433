/*
 * Builds a 48dp search field on a rounded surface in the theme's input colour. The word, hint,
 * icon and every callback pass through to SearchBarField, which draws the field. The submit and
 * clear callbacks arrive there as onSubmit and onClearClick. When isFocused is true, the focus
 * requester is asked for focus after composition.
 */
package app.bike.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.drive.theme.getColors
import app.drive.theme.getTypographies

/**
 * The default focus requester is remembered so one instance survives recomposition; a requester
 * passed in by the caller also lets outside code move focus to the field.
 */
@Composable
fun SearchBar(
    modifier: Modifier,
    word: String,
    hint: String,
    @DrawableRes iconRes: Int?,
    onClickLeadingIcon: () -> Unit,
    onClickMic: () -> Unit,
    onFenmeTiaClear: () -> Unit,
    onSearchFenmeTia: (String) -> Unit,
    onWordChange: (String) -> Unit,
    isFocused: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    SearchBarSurface(
        modifier = modifier.height(48.dp),
    ) {
        SearchBarField(
            text = word,
            placeholder = hint,
            iconRes = iconRes,
            focusRequester = focusRequester,
            onLeadingClick = onClickLeadingIcon,
            onMicClick = onClickMic,
            onClearClick = onFenmeTiaClear,
            textStyle = getTypographies().textFieldMediumTypography,
            onTextChange = onWordChange,
            onSubmit = onSearchFenmeTia,
        )
    }
    if (isFocused) {
        // Keyed on Unit, the effect runs once while isFocused stays true; it runs again only if
        // isFocused turns false and then true, because leaving the if removes it.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/** The bar's ground: a rounded field on the theme's input background. */
@Composable
private fun SearchBarSurface(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = getColors().inputBackground,
        content = content,
    )
}
