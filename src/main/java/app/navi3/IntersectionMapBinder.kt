package app.navi3

import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment
import app.navi.binding.FrameContainerBinding

internal class IntersectionMapBinder(
    private val `$myNormalNaviFragment`: NormalNaviFragment,
) : Function1<FrameContainerBinding, Unit> {
    /**
     * The map view comes from the binding passed in, not from the fragment.
     */
    override fun invoke(binding: FrameContainerBinding) {
        // frame is the binding's map container.
        `$myNormalNaviFragment`.intersectionMapContext?.attachMapView(binding.frame)
    }
}
