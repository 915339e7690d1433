package app.navi3

import com.sysazo.naviparts.presentation.normalnavi.NormalNaviFragment
import app.navi.binding.FrameContainerBinding
import com.sysazo.naviparts.NaviPartsFragment

internal class IntersectionMapBinder(
    private val `$myNormalNaviFragment`: NormalNaviFragment,
) : Function1<FrameContainerBinding, Unit> {
    /**
     * The map view comes from the binding passed in, not from the fragment.
     */
    override fun invoke(binding: FrameContainerBinding) {
        // frame is the binding's map container. The fragment keeps its own copy of the parent's
        // intersection map context privately, so the context is read from the parent it came from.
        (`$myNormalNaviFragment`.parentFragment as? NaviPartsFragment)?.intersectionMapContext?.attachMapView(binding.frame)
    }
}
