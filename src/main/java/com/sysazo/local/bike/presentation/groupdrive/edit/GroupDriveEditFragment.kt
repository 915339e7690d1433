/*
 * Shows a screen for editing a group drive's details, driven by GroupDriveEditViewModel. The view
 * model calls back through the navigator methods here to show snackbars or a discard confirmation,
 * or to move to other screens. The view model is created lazily on its first use in onViewCreated.
 * It is built from the use case in the Kodein container, a goal-setting holder shared at activity
 * scope, the group info from the navigation arguments and an id from UuidManager. Back navigation
 * goes through isChangedInputText, and backPage pops the stack directly only when that check
 * returns false.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit

import com.sysazo.uuid.UuidManager as Analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import app.databinding.GroupDriveEditBindingBase as GroupDriveEditFragmentBinding
import app.resource.viewBinding
import app.resource4.StringResources
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.bindToLifecycle
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack

/**
 * グループ情報の編集画面
 */
class GroupDriveEditFragment : DiFragment(R.layout.group_drive_edit_fragment), GroupDriveEditNavigator,
    OnContentsPageHandler, OnBackPressedHandler {

    /**
     * Any failure inside is rethrown as IllegalArgumentException, such as requireActivity or
     * requireContext with no host attached, so this must not be read before the fragment is
     * attached.
     */
    private val viewModel: GroupDriveEditViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // A failed creation or cast is rethrown with its cause
                return runCatching {
                    val injector = kodein.direct
                    val groupDriveGoalSettingHolder =
                        ViewModelProvider(requireActivity())[GroupDriveGoalSettingHolder::class.java]
                    modelClass.cast(
                        GroupDriveEditViewModel(
                            this@GroupDriveEditFragment,
                            injector.instance<GroupDriveUseCase>(),
                            groupDriveGoalSettingHolder,
                            GroupDriveEditFragmentArgs.fromBundle(getArgumentsOrEmpty()).groupInfo,
                            Analytics.getUniversallyUniqueId(requireContext(), getString(StringResources.identification))
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        ViewModelProvider(this, factory)[GroupDriveEditViewModel::class.java]
    }
    private val binding by viewBinding<GroupDriveEditFragmentBinding>()

    override fun getScreenNameResId(): Int =
        R.string.label_group_drive_edit

    override fun canShowInDriving(): Boolean = false

    /**
     * setUpView runs before the binding receives the view model, so bound expressions first read
     * the prepared state; this line also creates the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setUpView()
        binding.viewModel = viewModel
    }

    /**
     * Returns the view model's change check unchanged; what true means is decided by whoever calls
     * this handler.
     */
    override fun onBackPressed(): Boolean {
        return viewModel.isChangedInputText()
    }

    override fun backPage() {
        if (!viewModel.isChangedInputText()) {
            popBackStackInternal()
        }
    }

    override fun showConfirmInputTextDelete() {
        showDefaultDialog(true) {
            title(R.string.group_drive_edit_confirm_input_text_delete_title)
            content(R.string.group_drive_edit_confirm_input_text_delete_message)
            positiveText(R.string.ok)
            // The isAdded check skips the pop if the fragment has detached while the dialog was
            // open.
            onPositive { _, _ ->
                if (isAdded) {
                    popBackStackInternal()
                }
            }
            negativeText(R.string.cancel)
        }?.bindToLifecycle(this)
    }

    override fun showFenmeTiaTop() {
        navigateTo(GroupDriveEditFragmentDirections.toFenmeTiaTop())
    }

    override fun showSnack(resId: Int) {
        view.snack(resId)
    }

    override fun showSnackText(message: String) {
        view.snack(message)
    }

    override fun showGroupDriveDetail(groupCode: String) {
        navigateTo(GroupDriveEditFragmentDirections.toGroupDetail().apply {
            setGroupCode(groupCode)
        })
    }
}
