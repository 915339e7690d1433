package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Computed once when the class loads and shared by every drawn icon.
 */
val categoryIconBackgroundColor: Color = Color(0xB3000000)

/**
 * The status badge: the label of [categoryIconResId] (a string resource) on the shared dark
 * surface. Nothing is drawn for id 0.
 */
@Composable
fun CategoryIcon(modifier: Modifier?, categoryIconResId: Int) {
    if (categoryIconResId == 0) {
        return
    }
    // The surface gets the modifier passed in, or the default Modifier when none is given.
    NaviSurface(categoryIconBackgroundColor, modifier ?: Modifier) {
        BadgeText(categoryIconResId)(this)
    }
}
