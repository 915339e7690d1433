/*
 * Dialog fragment that shows one defined-regulation item. newInstance stores the item as a
 * Parcelable in the fragment arguments, and a lazy property reads it back on first use.
 * onCreateDialog binds that item into an inflated layout, then places the layout inside a themed
 * MaterialDialog with a title and a close button.
 */
package com.sysazo.local.bike.presentation.map.definedregulation

import androidx.databinding.DataBindingUtil
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.databinding.RegulationItemBinding
import app.util8.configureDialogTheme
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem

class MapDefinedRegulationDialog : DialogFragment() {

    companion object {
        private const val BUNDLE_KEY_DEFINED_REGULATION_DATA = "BUNDLE_KEY_DEFINED_REGULATION_DATA"

        /**
         * Keeping the item in arguments rather than a field lets the framework hand it back when
         * it recreates the fragment.
         */
        fun newInstance(data: DefinedRegulationItem): MapDefinedRegulationDialog {
            return MapDefinedRegulationDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_DEFINED_REGULATION_DATA, data)
                }
            }
        }
    }

    private val data: DefinedRegulationItem by lazy {
        // Throws IllegalArgumentException if the fragment was built without newInstance, because
        // the argument is then absent.
        requireNotNull(arguments?.getParcelable<DefinedRegulationItem>(BUNDLE_KEY_DEFINED_REGULATION_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        // Inflated without a parent because the dialog builder attaches the root view itself.
        val dataBinding: RegulationItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_map_defined_regulation, null, false)

        dataBinding.setItem(data)

        return MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            // title of the dialog
            title(getString(R.string.map_defined_regulation))
            customView(dataBinding.root, true)
            negativeText(
                R.string.close
            )
        }.build()
    }
}
