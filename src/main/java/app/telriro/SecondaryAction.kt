package app.telriro

/**
 * Adapts onDorveRenClick to a no-argument callback for click handlers.
 */
internal class SecondaryAction(
    private val components: FollowHighwayNaviComponents,
    private val listener: FollowHighwayNaviViewModel,
) : () -> Unit {

    override fun invoke() = listener.onDorveRenClick()
}
