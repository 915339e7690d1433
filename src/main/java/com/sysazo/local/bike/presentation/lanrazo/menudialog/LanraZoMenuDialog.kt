/*
 * Shows a bottom sheet menu whose actions travel from the view model to this fragment and then on
 * to a listener. The three constructor flags go into the view model through a custom factory, with
 * the fragment itself as the navigator. The inflated binding is given that view model; each of its
 * click methods calls the matching navigator method here. Each navigator method calls the listener
 * found in onAttach and then dismisses the sheet.
 */
package com.sysazo.local.bike.presentation.lanrazo.menudialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.widget.BaseBottomSheetDialogFragment
import app.databinding.LanraZoMenuDialogBinding

class LanraZoMenuDialog(
    isOnlySpotList: Boolean,
    hasFolder: Boolean,
    isUndefinedFolder: Boolean?,
) : BaseBottomSheetDialogFragment(), LanraZoMenuDialogNavigator {

    companion object {
        fun newInstance(
            isOnlySpotList: Boolean, hasFolder: Boolean, isUndefinedFolder: Boolean?,
        ) = LanraZoMenuDialog(isOnlySpotList, hasFolder, isUndefinedFolder)
    }

    private var listener: LanraZoMenuDialogListener? = null


    /**
     * The model is created lazily, on first access, which happens in onCreateView, so the fragment
     * is already attached when the factory runs.
     */
    private val viewModel: LanraZoMenuDialogViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A requested class other than LanraZoMenuDialogViewModel fails the cast and is
                // reported as IllegalArgumentException.
                return modelClass.runCatching {
                    cast(
                        LanraZoMenuDialogViewModel(
                            isOnlySpotList,
                            hasFolder,
                            isUndefinedFolder,
                            this@LanraZoMenuDialog
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        // The provider is scoped to this fragment and calls the factory only when its store has no
        // model yet, so an existing model keeps the flags it was first built with.
        ViewModelProvider(this, factory)[LanraZoMenuDialogViewModel::class]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The parent fragment takes precedence over the host context. If neither implements
            // the listener, the cast throws and the exception is swallowed, so listener stays null
            // and menu clicks only dismiss.
            listener = if (parentFragment is LanraZoMenuDialogListener){
                parentFragment as LanraZoMenuDialogListener
            } else {
                context as LanraZoMenuDialogListener
            }
        } catch (_: Exception){}
    }

    /**
     * The listener is called before dismiss, so the host handles the action while the sheet is
     * still attached.
     */
    override fun onClickDelete() {
        listener?.onClickDelete()
        dismiss()
    }

    override fun onClickEdit() {
        listener?.onClickEdit()
        dismiss()
    }

    override fun onClickEditFolder() {
        listener?.onClickEditFolder()
        dismiss()
    }

    override fun onClickMoveFolder() {
        listener?.onClickMoveFolder()
        dismiss()
    }

    override fun onClickMoveAndDeleteSpot() {
        listener?.onClickMoveAndDeleteSpot()
        dismiss()
    }

    override fun onClickOrder() {
        listener?.onClickOrder()
        dismiss()
    }

    override fun onClickSync() {
        listener?.onClickSync()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // Make the bottom sheet container transparent once shown
                setOnShowListener { dialog ->
                    val bottomSheetDialog = dialog as BottomSheetDialog
                    // The lookup is null-safe, so if the material container id is not found, the
                    // background is simply left unchanged.
                    val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LanraZoMenuDialogBinding.inflate(inflater, container, false).apply {
            viewModel = this@LanraZoMenuDialog.viewModel
        }
        return binding.root
    }

    /**
     * The menu closes whenever the fragment pauses, so it never reappears when the screen resumes.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
