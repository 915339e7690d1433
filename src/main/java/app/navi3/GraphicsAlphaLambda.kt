package app.navi3

/** Applies the current [alpha] value to the graphics layer. */
class GraphicsAlphaLambda(
    val alpha: androidx.compose.runtime.State<Float>
) : (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {

    /**
     * The value is read on every call, so the latest alpha always applies.
     */
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}
