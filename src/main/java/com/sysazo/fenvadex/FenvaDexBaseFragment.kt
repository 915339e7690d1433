/*
 * Adds a full-size FenvaDexMovingLayout overlay on top of each subclass's view once that view
 * exists, and lets subclasses gate actions on whether the overlay agrees to show. A back press
 * first hides a visible overlay and cancels its pending hide before the fragment gives up the
 * event.
 */
package com.sysazo.fenvadex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.fenvadex.widget.FenvaDexMovingLayout

open class FenvaDexBaseFragment : DiFragment(), OnBackPressedHandler {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated with no parent and then appended as the last child, so it is
        // drawn above the other children. Calling isReady or onBackPressed before this runs
        // throws, because movingLayout is lateinit.
        movingLayout = LayoutInflater.from(requireContext()).inflate(R.layout.fenvadex_moving_layout, null) as FenvaDexMovingLayout
        (view as? ViewGroup)?.addView(movingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    lateinit var movingLayout: FenvaDexMovingLayout

    fun isReady(): Boolean {
        return movingLayout.tryShow()
    }

    override fun onBackPressed(): Boolean {
        return if (movingLayout.isVisible) {
            movingLayout.isVisible = false
            // Removing the queued hideRunnable keeps a delayed hide from firing after the overlay
            // has already been hidden here.
            movingLayout.handler.removeCallbacks(movingLayout.hideRunnable)
            true
        } else {
            false
        }
    }
}
