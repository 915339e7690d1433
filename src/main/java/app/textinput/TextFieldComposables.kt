/*
 * Compose UI for a labeled text input. LabeledTextField stacks an optional RequiredFieldLabel
 * above a Material3 TextField styled with drive theme colors, and passes an edit to the caller
 * only when the edit fits the optional length cap and regex. RequiredFieldLabel draws the label
 * text and, when required, a small badge reading 必須.
 */
package app.textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drive.theme.getColors as driveColors

/**
 * The field is controlled: it shows value and changes only when the caller updates value from
 * onValueChange. A non-null height fixes both minimum and maximum height (56.dp by default), and
 * null lets the field size itself.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    singleLine: Boolean = true,
    value: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    height: Dp? = 56.dp,
    regex: Regex? = null,
    maxLength: Int? = null,
    required: Boolean = false,
    onValueChange: (String) -> Unit
) {
    Column(modifier = modifier) {
        if (label != null) {
            RequiredFieldLabel(
                text = label,
                required = required
            )
        }
        // One shape is shared by the border and the TextField so the outline and the background
        // corners match.
        val shape = RoundedCornerShape(4.dp)
        // Padding comes before border, so the 6.dp gap sits above the outline rather than inside
        // it. Indicator colors are transparent, so this 1.dp border is the only outline. The
        // filter lambda is remembered on regex, maxLength and onValueChange, so it is rebuilt only
        // when one of them changes.
        TextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .then(if (height != null) Modifier.heightIn(min = height, max = height) else Modifier)
                .border(1.dp, driveColors().border, shape),
            value = value,
            // 最大文字数と正規表現を満たす入力のみ反映する
            onValueChange = remember(regex, maxLength, onValueChange) {
                { text: String ->
                    if ((maxLength == null || text.length <= maxLength) && (regex == null || regex.matches(text))) {
                        // A rejected edit is dropped whole, not trimmed. With maxLength 10,
                        // pasting 3 characters into a 9-character value leaves the value
                        // unchanged. An empty string must match the regex too, so a pattern such
                        // as [0-9]+ keeps the user from clearing the field.
                        onValueChange(text)
                    }
                }
            },
            textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
            placeholder = {
                if (placeholder != null) {
                    // The placeholder slot is always passed, so it stays empty when placeholder is
                    // null.
                    Text(text = placeholder, color = driveColors().textHint)
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = singleLine,
            shape = shape,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = driveColors().inputBackground,
                unfocusedContainerColor = driveColors().inputBackground,
                disabledContainerColor = driveColors().inputBackground,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                focusedTextColor = driveColors().textPrimary,
                unfocusedTextColor = driveColors().textPrimary,
                disabledTextColor = driveColors().textPrimary,
                cursorColor = driveColors().textPrimary,
                focusedPlaceholderColor = driveColors().textHint,
                unfocusedPlaceholderColor = driveColors().textHint
            )
        )
    }
}

/**
 * The label text is 12.sp in the primary color. The badge is drawn only when required is true.
 */
@Composable
fun RequiredFieldLabel(text: String, required: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, color = driveColors().textPrimary, fontSize = 12.sp)
        if (required) {
            // Padding is applied before and after the background, so the fill starts 6.dp right of
            // the label and extends 4.dp on each side of the badge text.
            Text(
                text = "必須",
                modifier = Modifier
                    .padding(start = 6.dp)
                    .background(color = driveColors().requiredBadgeBackground, shape = RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp),
                color = driveColors().requiredBadgeText,
                fontSize = 10.sp
            )
        }
    }
}
