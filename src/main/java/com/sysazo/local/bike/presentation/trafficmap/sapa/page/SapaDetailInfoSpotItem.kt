/*
 * Title/value row for one spot detail. Both texts are set only when both are non-empty, and
 * full-width backslashes in the value become line breaks.
 */
package com.sysazo.local.bike.presentation.trafficmap.sapa.page

import com.sysazo.local.bike.R
import app.databinding.DualTextBinding
import recyclerview.BindingItem

class SapaDetailInfoSpotItem(title: String, value: String) : BindingItem<DualTextBinding>(
    layoutId = R.layout.traffic_sapa_detail_spot_info_item,
    initializer = { binding, _ ->
        if (title.isNotEmpty() && value.isNotEmpty()) {
            binding.titleText = title
            binding.subtitleText = value.replace("＼", "\n")
        }
    }
)
