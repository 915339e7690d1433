package guide.via

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.navi.guidance.LaneInfoViewModel2

/**
 * The turn-by-turn panel of the navi parts: the guidance it shows (distance, text, colour, the
 * alternative icon and the lane strip) and its switches. The panel's two arrows step [count] up
 * and down and then refresh the panel.
 */
class LaneViewModel : GuidanceViewModelBase() {

    /** What the panel shows for the next guide point; nothing until guidance reaches it. */
    class Guidance {
        @JvmField
        val distance = ObservableField<Int>()

        @JvmField
        val text = ObservableField<String>()

        @JvmField
        val color = ObservableInt()

        @JvmField
        val altIcon = ObservableField<Int>()

        @JvmField
        var laneInfo: LaneInfoViewModel2? = null
    }

    @JvmField
    val guidance = Guidance()

    @JvmField
    val enabled = ObservableBoolean(false)

    @JvmField
    val altEnabled = ObservableBoolean(false)

    @JvmField
    var count = 0
}
