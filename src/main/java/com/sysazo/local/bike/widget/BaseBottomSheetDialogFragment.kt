/*
 * Base bottom sheet dialog fragment whose sheet opens fully expanded: once the view exists, it
 * takes the dialog's BottomSheetBehavior and jumps it to the expanded state.
 */
package com.sysazo.local.bike.widget

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 初期状態でExpandにする.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Does nothing when the dialog is missing or is not a BottomSheetDialog.
     */
    private fun setupBottomSheet() {
        (dialog as? BottomSheetDialog)?.let {
            val behavior = it.behavior
            // With the collapsed state skipped, dragging the sheet down hides it instead of
            // stopping at peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }
}
