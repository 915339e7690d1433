/*
 * Shows a police trap icon item in a Material dialog that has only a close button. newInstance
 * puts the item into the fragment arguments, and onCreateDialog reads it back and binds it into
 * the inflated layout. The same binding also gets the current membership flag from MemberUseCase.
 */
package com.sysazo.local.bike.presentation.map.policetrap

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.policetrap.PoliceTrapIconItem
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import androidx.databinding.DataBindingUtil
import app.databinding.PoliceTrapIconBinding
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme

class MapPoliceTrapDialog : DiDialogFragment() {

    /**
     * Read on first use. This throws IllegalArgumentException when the fragment was built without
     * newInstance, or when its arguments lack the item.
     */
    private val data by lazy {
        requireNotNull(arguments?.getParcelable<PoliceTrapIconItem>(BUNDLE_KEY_POLICE_TRAP_DATA))
    }
    private val memberUseCase by instance<MemberUseCase>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<PoliceTrapIconBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_map_police_trap, null, false)
        binding.setPoliceTrapIcon(data)
        // The membership flag is read once, when the dialog is created.
        binding.setEnabledFlag(memberUseCase.isMember)

        return MaterialDialog.Builder(requireContext())
            .apply { configureDialogTheme() }
            .title(R.string.map_police_trap_dialog_title)
            .customView(binding.root, true)
            .negativeText(R.string.close)
            .build()
    }

    companion object {

        private const val BUNDLE_KEY_POLICE_TRAP_DATA = "BUNDLE_KEY_POLICE_TRAP_DATA"

        /**
         * Keeping the item in arguments lets it come back when the system recreates the fragment.
         */
        fun newInstance(data: PoliceTrapIconItem): MapPoliceTrapDialog {
            return MapPoliceTrapDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_POLICE_TRAP_DATA, data)
                }
            }
        }
    }
}
