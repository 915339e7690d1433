/*
 * Graphics-layer block that copies the state's current Float into the layer alpha each time the
 * block runs.
 */
package app.navi3

import graphics.GraphicsLayerScope
import state.ComposeState

class GraphicsAlphaLambda2(
    private val alpha: ComposeState<Float>
): (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        graphicsLayerScope.setAlpha(
            alpha.getValue()
        )
    }
}
