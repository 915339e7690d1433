/*
 * Default map-parts layout: it borrows its view binding from the viewer while bound, drops it on
 * release, and shows or hides a map status text.
 */
package com.sysazo.map.mapparts.layout.map.parts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import databinding.MapPartsDefaultLayoutBinding
import guidance.GuidanceInfo
import viewer.MapPartsViewer

/** マップ表示基盤パーツレイアウト */
class MapPartsDefaultLayout(
    context: Context,
    attrs: AttributeSet,
) : MapPartsLayoutBase(context, attrs) {

    private var _binding: MapPartsDefaultLayoutBinding? = null
    /**
     * Throws when read before bindViewer or after releaseBinding, so setMapStatus must only run
     * while bound.
     */
    private val binding get() = _binding!!

    override fun releaseBinding() {
        _binding = null
    }

    override fun bindViewer(mapPartsViewer: MapPartsViewer) {
        _binding = mapPartsViewer.defaultModeBinding
        super.bindViewer(mapPartsViewer)
    }

    override fun onGuidanceUpdated(guidanceInfo: GuidanceInfo) {
        super.onGuidanceUpdated(guidanceInfo)
    }

    override fun setScrollStatus(isScroll: Boolean) {
    }

    override fun setMapStatus(status: String?) {
        // Null or empty status sets the text to GONE, so it takes no space; any other value makes
        // it visible.
        if (status.isNullOrEmpty()) {
            binding.mapStatusText.visibility = View.GONE
            return
        }
        binding.mapStatusText.visibility = View.VISIBLE
        binding.mapStatusText.text = status
    }
}
