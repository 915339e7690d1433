/*
 * Inflates the fragment_naviparts_map layout through data binding and returns its root as this
 * overlay fragment's view, without setting any binding variables.
 */
package com.sysazo.naviparts.presentation.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.navi.binding.BaseBinding
import com.sysazo.local.bike.R.layout as LayoutRes
import com.sysazo.naviparts.presentation.NaviPartsOverlayFragment

internal class NaviPartsMapFragment : NaviPartsOverlayFragment() {
    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passes false for attachToParent because the fragment manager adds the returned view to
        // the container itself.
        val binding = DataBindingUtil.inflate<BaseBinding>(inflater, LayoutRes.fragment_naviparts_map, parent, false)
        return binding.root
    }

}
