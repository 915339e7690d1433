package app.navi3

import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment
import app.navi.binding.FrameContainerBinding

class IntersectionMapBinder(
    private val `$myNormalNaviFragment`: NormalNaviFragment,
) : Function1<FrameContainerBinding, Unit> {
    /**
     * The map view comes from the binding passed in, not from the fragment.
     */
    override fun invoke(binding: FrameContainerBinding) {
        `$myNormalNaviFragment`.intersectionMapContext.attachMapView(binding.intersectionMap)
    }
}
