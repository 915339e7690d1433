/*
 * Shows a full-width, untitled dialog whose view model reports a chosen folder, for registering or
 * moving a spot, to a callback supplied by the caller. newInstance stores the folder ID and title
 * resource in the arguments. onCreate reads them back and builds the view model with this dialog
 * as its navigator, and onCreateView binds that view model into the layout. Navigator events are
 * forwarded to the callback or end in dismissal.
 */
package com.sysazo.local.bike.presentation.lanrazo.selectfolderdialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil

import app.databinding.MyFolderSelectDialogBinding

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.myfolder.MyFolderFolderItem
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase

import org.kodein.di.generic.instance

/**
 * マイフォルダ選択ダイアログ
 */
class MyFolderSelectDialog private constructor(val callback: MyFolderSelectDialogCallback) :
    DiDialogFragment(),
    MyFolderSelectDialogNavigator {

    /**
     * Used by the framework when it recreates the dialog. Callback events then have no receiver.
     */
    constructor() : this(object : MyFolderSelectDialogCallback {})

    /**
     * Every method has an empty default body, so a caller overrides only the events it needs and
     * the others are ignored.
     */
    interface MyFolderSelectDialogCallback {
        /**
         * スポット移動時
         */
        fun moveFolder(myFolder: MyFolderFolderItem) {}

        /**
         * スポット登録時
         */
        fun registerSpot(myFolder: MyFolderFolderItem) {}

        /**
         * ダイアログ離脱時
         */
        fun canceled() {}
    }

    companion object {
        private const val BUNDLE_KEY_FOLDER_ID = "BUNDLE_KEY_FOLDER_ID"
        private const val BUNDLE_KEY_TITLE_RES_ID = "BUNDLE_KEY_TITLE_RES_ID"

        /**
         * インスタンス生成
         * @param folderId フォルダID
         * @param titleResId タイトルリソースID
         * @param callback コールバック
         * @return マイフォルダ選択ダイアログ
         */
        fun newInstance(
            folderId: String = "",
            @StringRes titleResId: Int,
            callback: MyFolderSelectDialogCallback
        ): MyFolderSelectDialog {
            val fragment = MyFolderSelectDialog(callback)
            val bundle = Bundle().apply {
                putString(BUNDLE_KEY_FOLDER_ID, folderId)
                putInt(BUNDLE_KEY_TITLE_RES_ID, titleResId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreate and read in onCreateView, which the fragment lifecycle runs afterwards;
     * reading it earlier throws for an uninitialized lateinit.
     */
    private lateinit var viewModel: MyFolderSelectDialogViewModel
    private lateinit var binding: MyFolderSelectDialogBinding
    private val useCase by instance<MyDataUseCase>()
    private val memberUseCase by instance<MemberUseCase>()

    override fun onCancel() {
        callback.canceled()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments yield an empty folder ID, the same as the newInstance default.
        val folderId = arguments?.getString(BUNDLE_KEY_FOLDER_ID).orEmpty()
        // Null only when the dialog has no arguments at all; a missing key makes getInt return 0.
        val titleResId = arguments?.getInt(BUNDLE_KEY_TITLE_RES_ID)
        viewModel =
            MyFolderSelectDialogViewModel(folderId, useCase, memberUseCase, this, titleResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog: Dialog? = dialog
        val params = dialog?.window?.attributes

        // Widening the window must wait until the dialog exists, and the attributes are assigned
        // back so the window applies the change.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // The title feature has to be requested before the dialog gets its content view, which
            // happens later in the fragment's setup.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog's own context is used instead of the passed inflater, with no parent
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_my_folder_select, null, false, null
        )
        // The view's lifecycle owner lets observable values in the layout update while the view is
        // alive and stop once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onRegisterSpot(myFolder: MyFolderFolderItem) {
        callback.registerSpot(myFolder)
    }

    override fun onMove(myFolder: MyFolderFolderItem) {
        callback.moveFolder(myFolder)
    }

    override fun dismissDialog() {
        super.dismiss()
    }
}
