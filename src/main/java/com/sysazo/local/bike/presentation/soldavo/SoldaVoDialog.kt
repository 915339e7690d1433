/*
 * Shows road-regulation rows in a titled MaterialDialog that closes itself after four seconds.
 * newInstance stores the list in the arguments as a parcelable SoldaVoDataList. onCreateDialog
 * reads it back, fills a SoldaVoDialogViewModel, binds it to the inflated layout and places that
 * view inside the dialog.
 */
package com.sysazo.local.bike.presentation.soldavo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.soldavo.SoldaVoData
import com.sysazo.local.bike.data.soldavo.SoldaVoDataList
import app.databinding.SoldaVoDialogBinding
import app.util8.configureDialogTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SoldaVoDialog : DialogFragment() {
    companion object {
        private const val BUNDLE_KEY_TRAFFIC_CONGESTION_DATA = "BUNDLE_KEY_ROAD_REGULATION_DATA"

        fun newInstance(roadRegulations: List<SoldaVoData>) =
            SoldaVoDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        BUNDLE_KEY_TRAFFIC_CONGESTION_DATA,
                        SoldaVoDataList(roadRegulations),
                    )
                }
            }
    }

    /**
     * Throws if the fragment was created without the argument that newInstance sets; the lazy read
     * first happens in onCreateDialog.
     */
    private val data: SoldaVoDataList by lazy { requireNotNull(arguments?.getParcelable(BUNDLE_KEY_TRAFFIC_CONGESTION_DATA)) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = requireContext().let {
        val viewModel = SoldaVoDialogViewModel().apply { addAllItemList(data.regulations) }
        val binding = DataBindingUtil.inflate<SoldaVoDialogBinding>(LayoutInflater.from(it), R.layout.dialog_road_regulation, null, false)
        binding.viewModel = viewModel
        // 一定時間後にダイアログを自動で閉じる
        lifecycleScope.launch {
            // The delay is in milliseconds, and the coroutine runs in the fragment's lifecycle
            // scope, so it is cancelled if the fragment is destroyed first.
            delay(4000)
            // Here dialog is the fragment's own dialog property, not the local val declared below,
            // which is not in scope yet; the check skips a dialog the user has already closed.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
        val dialog = MaterialDialog.Builder(it).apply {
            configureDialogTheme()
            title(getString(R.string.road_regulation_dialog_title))
            titleGravity(GravityEnum.CENTER)
            customView(binding.root, true)
            positiveText(R.string.close)
        }.build()
        dialog
    }
}
