/*
 * Shows an Orbis item in a MaterialDialog. newInstance puts the item in the fragment arguments,
 * the lazy data property reads it back on first use, and onCreateDialog inflates a data-bound view
 * with the item and the member state, adding a title and a close button.
 */
package com.sysazo.local.bike.presentation.map.orbis

import androidx.databinding.DataBindingUtil
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.OrbisIconItemBinding
import app.util8.configureDialogTheme
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.orbis.OrbisIconItem
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.instance

class MapOrbisDialog : DiDialogFragment() {

    companion object {

        /** 引数に渡す Orbis データのキー */
        private const val BUNDLE_KEY_ORBIS_DATA = "BUNDLE_KEY_ORBIS_DATA"

        /**
         * Orbis 情報表示用のダイアログを生成する
         * @param data [OrbisIconItem]
         */
        fun newInstance(data: OrbisIconItem): MapOrbisDialog {
            return MapOrbisDialog().apply {
                setArguments(Bundle().apply {
                    // Stored as a Parcelable in the arguments so the fragment can be recreated
                    // with it.
                    putParcelable(BUNDLE_KEY_ORBIS_DATA, data)
                })
            }
        }

    }

    /** 会員状態を判定する UseCase */
    private val memberUseCase by instance<MemberUseCase>()

    /** 引数で渡した Orbis データ */
    private val data: OrbisIconItem by lazy {
        // Fails with IllegalArgumentException if the dialog was created without newInstance, since
        // the key is then missing.
        requireNotNull(arguments?.getParcelable<OrbisIconItem>(BUNDLE_KEY_ORBIS_DATA))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DataBindingUtil.inflate<OrbisIconItemBinding>(LayoutInflater.from(requireContext()), R.layout.dialog_map_orbis, null, false)
        binding.setItem(data)
        binding.setSelected(memberUseCase.isMember)

        return MaterialDialog.Builder(requireContext()).apply {
            configureDialogTheme()
            title(R.string.map_orbis_dialog_title)
            // The second argument asks MaterialDialog to place the view inside a scroll view.
            customView(binding.root, true)
            negativeText(R.string.close)
        }.build()
    }

}
