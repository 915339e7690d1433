package app.bike.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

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
    onSubmit: ((String) -> Unit)? = null,
    isFocused: Boolean = false,
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // The bar height is fixed at 48dp whatever modifier the caller passes.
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
            onSearch = onSearchFenmeTia,
            onSubmit = onSubmit,
        )
    }
    if (isFocused) {
        // The effect runs once each time `isFocused` turns true. It runs after composition, when
        // the requester is already attached to the field.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}
