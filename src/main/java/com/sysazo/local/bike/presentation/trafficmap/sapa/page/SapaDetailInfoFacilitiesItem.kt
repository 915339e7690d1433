/*
 * Renders a row of facility icons. Each bind first detaches the icons an earlier bind added, then
 * inflates one image view per facility. It gives each view a generated ID and registers it with
 * the layout's Flow helper, which places the views it references by ID.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.trafficmap.icsapa.TrafficMapSapaFacility
import app.databinding.ConstraintFlowBinding
import app.databinding.ImageViewBinding
import ui.list.BindingItem

class SapaDetailInfoFacilitiesItem(
    private val facilities: List<TrafficMapSapaFacility>
) : BindingItem<ConstraintFlowBinding>() {

    /**
     * IDs of the icons from the latest bind; they are pushed to the Flow as its full reference
     * list.
     */
    var referenceIds: MutableList<Int> = ArrayList()

    override fun getLayout(): Int {
        return R.layout.traffic_sapa_detail_facilities_info_item
    }

    override fun bind(binding: ConstraintFlowBinding, position: Int) {
        val parentLayout = binding.root as ViewGroup
        val flow = binding.flow

        val boundIds = flow.referencedIds
        // A recycled layout still holds the previous bind's icons, which would pile up without
        // this removal.
        if (boundIds.isNotEmpty()) {
            boundIds.forEach { id ->
                parentLayout.removeView(parentLayout.findViewById(id))
            }
            referenceIds.clear()
        }

        facilities.forEach { sapaFacility ->
            val inflater = LayoutInflater.from(binding.root.context)
            ImageViewBinding.inflate(inflater).apply {
                // Flow は参照するViewをIDで管理するため、生成したViewにIDを振る
                root.id = View.generateViewId()
                referenceIds.add(root.id)
                imageView.setImageResource(sapaFacility.drawableResId)
                parentLayout.addView(root)
                flow.addView(root)
                flow.setReferencedIds(referenceIds.toIntArray())
            }
        }
    }
}
