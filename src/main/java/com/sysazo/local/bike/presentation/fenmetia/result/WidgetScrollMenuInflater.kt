/*
 * Mode 0 adds the held Spot as a via point, and any other mode inflates the scroll menu bound to
 * owner and returns its root.
 */
package com.sysazo.local.bike.presentation.fenmetia.result

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import com.sysazo.local.bike.data.Spot
import databinding.WidgetScollMenuViewBinding
import app.map.ui2.SpotInfoViewModel

internal class WidgetScrollMenuInflater(
    private val mode: Int,
    private val owner: ViewModel,
    private val input: Any
) : (Any?) -> Any {
    /**
     * The parameter input shadows the property, so this.input is the constructor value and input
     * is the call argument.
     */
    override operator fun invoke(input: Any?): Any = when (mode) {
        0 -> FenmeTiaResultViewModel.addSpotAsVia(
            spot = this.input as Spot,
            fenmeTiaResultViewModel = owner as FenmeTiaResultViewModel,
            isAddVia = input as Boolean
        )

        else -> WidgetScollMenuViewBinding.inflate(this.input as LayoutInflater, null, false).apply {
            setItemModel(owner as SpotInfoViewModel)
        }.root
    }
}
