/*
 * A label standing for a list of SoldaVoLabel elements, whose visibleElements picks those with a
 * visible marker.
 */
package app.label

import android.content.Context

class ElementLabelGroup(
    context: Context?,
    val elements: List<SoldaVoLabel> = ArrayList()
) : BaseLabel(context) {

    /**
     * Fixed from elements.size at construction and not recomputed.
     */
    val count: Int = elements.size

    init {
        updateMarker(true)
    }

    val visibleElements: ArrayList<SoldaVoLabel>
        get() {
            val visible = ArrayList<SoldaVoLabel>()
            for (label in elements) {
                if (label.marker.isVisible()) {
                    visible.add(label)
                }
            }
            return visible
        }
}
