/*
 * Shows the screen reached when a HUD update finishes: it sets the host activity's title to the
 * update title and inflates its layout.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysazo.local.bike.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HlHudUpdateFinishedFragment : Hilt_HlHudUpdateFinishedFragment(R.layout.fragment_hl_hud_update_finished) {

    companion object {
        @JvmStatic
        fun newInstance() = HlHudUpdateFinishedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ツールバーのタイトル
        activity?.title = getString(R.string.update_hl_hud_toolbar_title)
        // A null activity skips the title step, and passing false leaves adding the view to the
        // fragment manager.
        return inflater.inflate(R.layout.fragment_hl_hud_update_finished, container, false)
    }

}
