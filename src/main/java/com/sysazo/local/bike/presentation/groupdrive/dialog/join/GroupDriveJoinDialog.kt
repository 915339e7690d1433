/*
 * Shows a full-screen dialog where the user enters a group drive invite code and hands a valid
 * code back to the caller. newInstance puts the code in the arguments and keeps the callback in a
 * field. onCreate builds the view model in the dialog's own ViewModelStore, and onCreateDialog
 * then binds that view model to the layout, so onCreate must run first. The view model calls back
 * through the navigator methods to dismiss, forward the code or show a toast, and each acts only
 * while the fragment is added.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.join

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.get
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.databinding.GroupDriveJoinDialogBinding
import app.util8.toast

class GroupDriveJoinDialog : DiDialogFragment(), GroupDriveJoinDialogNavigator {

    companion object {
        const val TAG = "GroupDriveJoinDialog"

        private const val BUNDLE_KEY_INVITE_CODE = "bundle_key_invite_code"

        /**
         * The callback is held only in a field, while the code goes into the arguments, where
         * onCreate reads it back with getString.
         */
        fun newInstance(
            inviteCode: String?,
            callback: GroupDriveJoinDialogCallback
        ): GroupDriveJoinDialog {
            return GroupDriveJoinDialog().apply {
                this.callback = callback
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_INVITE_CODE, inviteCode)
                }
            }
        }
    }

    private var callback: GroupDriveJoinDialogCallback? = null

    private lateinit var viewModel: GroupDriveJoinDialogViewModel

    /**
     * The dialog owns this store, so the view model is created once per store and released only
     * when onDestroy clears it.
     */
    private val dialogViewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            dialogViewModelStore,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // A failed creation or cast is rethrown with its cause
                    return runCatching {
                        modelClass.cast(
                            GroupDriveJoinDialogViewModel(
                                this@GroupDriveJoinDialog,
                                arguments?.getString(BUNDLE_KEY_INVITE_CODE)
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        ).get()
    }

    /**
     * Clearing the store runs the view model's onCleared, which drops its reference to this
     * dialog.
     */
    override fun onDestroy() {
        dialogViewModelStore.clear()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding =
            GroupDriveJoinDialogBinding.inflate(LayoutInflater.from(requireContext())).apply {
                this.viewModel = this@GroupDriveJoinDialog.viewModel
            }

        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // A transparent background and match-parent size make the window cover the screen and
            // show only the bound layout.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onClickClose() {
        if (isAdded) {
            dismiss()
        }
    }

    /**
     * The callback is told before dismissing; if there is no callback, the dialog just closes.
     */
    override fun onClickJoin(inviteCode: String) {
        callback?.onClickJoin(inviteCode)
        if (isAdded) {
            dismiss()
        }
    }

    /**
     * No toast is shown when the fragment is detached or has no activity.
     */
    override fun showToast(@StringRes message: Int) {
        if (isAdded) {
            activity?.let { activity ->
                activity.toast(message)
            }
        }
    }
}
