package app.navi3

/** Applies the current [alpha] value to the graphics layer. */
class GraphicsAlphaLambda(
    val alpha: androidx.compose.runtime.State<Float>
) : (e2.m1_2) -> Unit {

    /**
     * The value is read on every call, so the latest alpha always applies.
     */
    override fun invoke(scope: e2.m1_2) {
        scope.m(alpha.value)
    }
}
