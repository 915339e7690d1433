package app.telriro

/**
 * Adapts onCurrentPositionClick to a no-argument callback for click handlers.
 */
internal class PrimaryAction(
    private val components: FollowHighwayNaviComponents,
    private val listener: FollowHighwayNaviViewModel,
) : () -> Unit {

    override fun invoke() = listener.onCurrentPositionClick()
}
