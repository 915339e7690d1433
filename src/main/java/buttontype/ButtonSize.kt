package buttontype

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes of the app's filled buttons (button.PrimaryButton): the smallest height a button of
 * that size takes.
 */
enum class ButtonSize(val minHeight: Dp) {
    MEDIUM(40.dp),
}
