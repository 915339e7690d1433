/*
 * Shows a full-screen dialog with no title that displays a group's invite code and offers close,
 * copy and share. newInstance puts the code in the arguments and the callback in a field. onCreate
 * builds the view model from those arguments, and onCreateDialog then binds the layout to it.
 * Clicks in the layout reach the view model, which forwards them to this fragment as its
 * navigator. Close dismisses the dialog here, while copy and share go to the callback.
 */
package com.sysazo.local.bike.presentation.groupdrive.dialog.create

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import app.databinding.GroupDriveCreatedBinding

class GroupDriveGroupCreatedDialog : DiDialogFragment(), GroupDriveGroupCreatedDialogNavigator {

    companion object {
        const val TAG = "GroupDriveGroupCreatedDialog"
        private const val BUNDLE_KEY_INVITE_CODE = "bundle_key_invite_code"

        /**
         * Only the code travels in the arguments; the callback sits in a plain field, so a
         * fragment instance the system re-creates has a null callback.
         */
        fun newInstance(inviteCode: String?, callback: GroupDriveGroupCreatedDialogCallback): GroupDriveGroupCreatedDialog {
            return GroupDriveGroupCreatedDialog().apply {
                this.callback = callback

                val bundle = Bundle()
                // The code is stored with putSerializable and read back with getString; a String
                // is Serializable, so the same value returns, and a null code stays null.
                bundle.putSerializable(BUNDLE_KEY_INVITE_CODE, inviteCode)
                arguments = bundle
            }
        }
    }

    private var callback: GroupDriveGroupCreatedDialogCallback? = null

    /**
     * onCreateDialog reads this, which relies on onCreate having run first in the fragment
     * lifecycle.
     */
    private lateinit var viewModel: GroupDriveGroupCreatedDialogViewModel

    /**
     * The store belongs to this fragment instance alone, so a re-created fragment builds a fresh
     * view model, and clearing it in onDestroy ends the view model with the dialog.
     */
    private val dialogViewModelStore = ViewModelStore()

    override fun onClickClose() {
        // dismiss throws when the fragment is not attached to a FragmentManager, so the click is
        // ignored in that case.
        if (isAdded) {
            dismiss()
        }
    }

    override fun onClickCopy() {
        callback?.copyInviteCode()
    }

    override fun onClickShare() {
        callback?.shareInviteCode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the instance already held in the store, so the factory runs at most
        // once per store.
        viewModel = ViewModelProvider(
            dialogViewModelStore,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // A failed construction or cast yields null, which is rejected below
                    return runCatching {
                        // cast throws ClassCastException when the requested class is not this view
                        // model; getOrElse rethrows any failure as IllegalArgumentException with
                        // the original as its cause.
                        modelClass.cast(
                            GroupDriveGroupCreatedDialogViewModel(
                                this@GroupDriveGroupCreatedDialog,
                                arguments?.getString(BUNDLE_KEY_INVITE_CODE)
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[GroupDriveGroupCreatedDialogViewModel::class]
    }

    override fun onDestroy() {
        // Clearing calls onCleared on the view model, which drops its reference to this fragment.
        dialogViewModelStore.clear()
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null parent is passed because the dialog window does not exist yet; the view becomes
        // the dialog's content below.
        val binding = DataBindingUtil.inflate<GroupDriveCreatedBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.group_drive_group_created_dialog,
            null,
            false
        )
        binding.viewModel = viewModel
        return Dialog(requireContext()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            // The transparent background lets the layout draw its own shape, and MATCH_PARENT
            // makes the window fill the screen.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
