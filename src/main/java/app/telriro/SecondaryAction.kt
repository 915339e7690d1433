package app.telriro

/**
 * The DorveRen button: hands the tap to the view model's onTriggered (the parts' secondary
 * action), as the ordinary-road ride screen does with its DorveRen button.
 */
internal class SecondaryAction(
    private val components: FollowHighwayNaviComponents,
    private val listener: FollowHighwayNaviViewModel,
) : () -> Unit {

    override fun invoke() = listener.onTriggered()
}
