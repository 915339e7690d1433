package app.telriro

/**
 * The current-position button: hands the tap to the view model's onDismiss, as the
 * ordinary-road ride screen does with its current-position button.
 */
internal class PrimaryAction(
    private val components: FollowHighwayNaviComponents,
    private val listener: FollowHighwayNaviViewModel,
) : () -> Unit {

    override fun invoke() = listener.onDismiss()
}
