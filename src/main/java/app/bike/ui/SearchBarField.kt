/*
 * Builds a one-line search bar row with an optional leading icon, a text field filling the
 * remaining width, and a trailing icon that offers the microphone while the text is empty and a
 * clear button once text is present. The text is hoisted: the caller passes the current value and
 * receives each edit through onTextChange, so the placeholder and trailing icon switch only once
 * the caller feeds the new text back. The caller's FocusRequester is attached to the inner field,
 * and the keyboard's search action hands the current text to onSubmit.
 */
package app.bike.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import app.res.DrawableResources
import app.drive.theme.getColors
import app.drive.theme.getSpacings
import app.ui.listshadow.circularRippleClickable

@Composable
internal fun SearchBarField(
    iconRes: Int?,
    text: String,
    onMicClick: () -> Unit,
    onClearClick: () -> Unit,
    onLeadingClick: () -> Unit,
    textStyle: TextStyle,
    onTextChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    placeholder: String,
    focusRequester: FocusRequester,
) {
    // Fills the height given by the parent, so whoever places the bar sets its height, and the
    // icons and field are centered vertically in it.
    val rowModifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .padding(horizontal = getSpacings().container.horizontal)

    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null iconRes nothing is drawn, and the field starts right at the row's horizontal
        // padding.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .circularRippleClickable(
                        24f,
                        false,
                        onClick = onLeadingClick,
                    ),
                colorFilter = ColorFilter.tint(getColors().leadingIconTint),
            )
        }

        // weight(1f) gives the field all the width left after the fixed 24 dp icons, keeping the
        // trailing icon at the row's end.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = getSpacings().content.inset),
            contentAlignment = Alignment.TopStart
        ) {
            // Overrides selection colors for the field only: the handle uses the theme color, and
            // the selected-text background uses that color at 30% opacity.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = getColors().selectionHandle,
                    backgroundColor = getColors().selectionHandle.copy(alpha = 0.3f)
                )
            ) {
                SearchBarTextField(
                    textStyle = textStyle,
                    text = text,
                    onValueChange = onTextChange,
                    onSubmit = onSubmit,
                    placeholder = placeholder,
                    focusRequester = focusRequester,
                )
            }
        }
        // Chosen from the text passed in: after typing "a", the clear icon appears only when the
        // caller returns "a" as text.
        if (text.isEmpty()) {
            Image(
                painter = painterResource(DrawableResources.vector_microphone),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .circularRippleClickable(
                        24f,
                        false,
                        onClick = onMicClick
                    ),
                colorFilter = ColorFilter.tint(getColors().actionIconTint)
            )
        } else {
            Image(
                painter = painterResource(DrawableResources.vector_delete_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .circularRippleClickable(
                        24f,
                        false,
                        onClick = onClearClick
                    ),
                colorFilter = ColorFilter.tint(getColors().actionIconTint)
            )
        }
    }
}

/**
 * The one-line text of the search bar: the placeholder shows under it while the text is empty, and
 * the keyboard's search action submits the text.
 */
@Composable
private fun SearchBarTextField(
    textStyle: TextStyle,
    text: String,
    onValueChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    placeholder: String,
    focusRequester: FocusRequester,
) {
    // Edits go straight to onValueChange without being kept here, so the field changes only when
    // the caller passes the new value back, and onSearch submits that same text.
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = textStyle.copy(color = getColors().textPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSubmit(text) }),
        singleLine = true,
        cursorBrush = SolidColor(getColors().selectionHandle),
        decorationBox = { innerTextField ->
            Box {
                if (text.isEmpty()) {
                    Text(text = placeholder, style = textStyle, color = getColors().textHint)
                }
                // Drawn after the placeholder, so the inner field sits on top of the hint.
                innerTextField()
            }
        },
    )
}
