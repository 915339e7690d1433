/*
 * Shows a tutorial dialog that cannot be cancelled and is 90% of the screen wide, and reports taps
 * through two optional callbacks that the caller sets. The action button runs onClickOk before
 * dismissing, while the label dismisses first and then runs onClickDetail. Any configuration
 * change dismisses the dialog. The callbacks are plain properties, so a fragment that the system
 * recreates has them unset.
 */
package com.sysazo.local.bike.presentation.routearrange

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding.ActionLabelBinding
import com.sysazo.local.bike.R

class RouteArrangeTutorialDialogFragment : DialogFragment() {

    var onClickOk: (() -> Unit)? = null
    var onClickDetail: (() -> Unit)? = null

    companion object {
        const val TAG = "RouteArrangeTutorialDialog"
        private const val RATIO_DIALOG_WIDTH = 0.9f

        fun newInstance() = RouteArrangeTutorialDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<ActionLabelBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_route_arrange_tutorial, null, false)
        binding.actionButton.setOnClickListener {
            onClickOk?.invoke()
            dismiss()
        }

        binding.labelView.setOnClickListener {
            dismiss()
            onClickDetail?.invoke()
        }

        return Dialog(requireActivity()).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(binding.root)
            // For example, a 1080-pixel-wide screen gives a 972-pixel dialog, and the height wraps
            // the content.
            window?.setLayout((resources.displayMetrics.widthPixels * RATIO_DIALOG_WIDTH).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
