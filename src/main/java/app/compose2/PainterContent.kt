package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import drawing.DrawScopeOps
import layout.BoxComposable

@Composable
fun DrawWithContent(modifier: Modifier, onDraw: (DrawScopeOps) -> Unit) {
    // BoxComposable gets the modifier returned by a_2.a, not the caller's own.
    BoxComposable(androidx.compose.ui.draw.a_2.a(modifier, onDraw))
}
