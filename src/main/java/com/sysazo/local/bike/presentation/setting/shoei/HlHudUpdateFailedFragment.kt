/*
 * Shows the screen reached when a HUD update fails: it sets the host activity's title and inflates
 * its layout, and nothing else is wired to the view here.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysazo.local.bike.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HlHudUpdateFailedFragment : Hilt_HlHudUpdateFailedFragment(R.layout.fragment_hl_hud_update_failed) {

    companion object {
        @JvmStatic
        fun newInstance() = HlHudUpdateFailedFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ツールバーのタイトル
        activity?.title = getString(R.string.update_hl_hud_toolbar_title)
        // With no host activity the safe call skips the title, and the view is inflated without
        // attaching to container, leaving that to the fragment manager.
        return inflater.inflate(R.layout.fragment_hl_hud_update_failed, container, false)
    }
}
