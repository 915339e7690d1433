/*
 * Base Fragment that inflates its views with a themed Context, built from the current value of
 * ThemeDefaults.visibleFlow.
 */
package com.sysazo.naviparts.presentation

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.drive.theme.NaviPartsThemeHelper
import app.drive.theme.ThemeDefaults

/**
 * onGetLayoutInflater でテーマを適用した Context のインフレータを返す。
 */
open class NaviPartsOverlayFragment : Fragment {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Declared final, so subclasses cannot skip the theming. The theme value is read again each
     * time an inflater is requested.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val themedContext = NaviPartsThemeHelper.themedContext(
            requireContext(),
            ThemeDefaults.visibleFlow.value,
        )
        return inflater.cloneInContext(themedContext)
    }
}
