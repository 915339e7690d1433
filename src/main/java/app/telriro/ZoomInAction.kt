/*
 * Callback that asks the view model to zoom in when invoked.
 */
package app.telriro

internal class ZoomInAction(
    private val components: FollowHighwayNaviComponents,
    private val listener: FollowHighwayNaviViewModel,
) : () -> Unit {

    override fun invoke() = listener.zoomIn()
}
