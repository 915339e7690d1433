/*
 * Shows one group drive and acts as the navigator for its view model. The view model gets the
 * group code, the first-show flag, a unique id and three Kodein-resolved dependencies, plus a
 * reference back to this fragment. From then on it drives the screen by calling the navigator
 * methods here for navigation, confirm dialogs, toasts, clipboard copy and sharing. Toolbar taps
 * come back through selectedMenuItem, and button actions in dialogs are routed into the view
 * model.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail

import com.sysazo.uuid.UuidManager as Analytics
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import app.databinding.GroupDriveDetailBinding as GroupDriveDetailFragmentBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.groupdrive.dialog.create.GroupDriveGroupCreatedDialog
import com.sysazo.local.bike.presentation.groupdrive.dialog.create.GroupDriveGroupCreatedDialogCallback
import com.sysazo.local.bike.presentation.routesearch.result.RouteSearchParam
import app.resource.viewBinding
import app.resource4.StringResources
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.shareText
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack
import app.util8.toast

class GroupDriveDetailFragment : DiFragment(R.layout.group_drive_detail_fragment), GroupDriveDetailNavigator, OnContentsPageHandler {
    private val binding: GroupDriveDetailFragmentBinding by viewBinding()

    // The view model is kept in this fragment's store; its dependencies are resolved through Kodein
    private val viewModel: GroupDriveDetailViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val created = runCatching {
                    val direct = kodein.direct
                    // If the provider asks for a class other than GroupDriveDetailViewModel, cast
                    // throws ClassCastException, which the getOrElse below wraps.
                    modelClass.cast(
                        GroupDriveDetailViewModel(
                            this@GroupDriveDetailFragment,
                            direct.instance(),
                            direct.instance(),
                            direct.instance(),
                            Analytics.getUniversallyUniqueId(requireContext(), getString(StringResources.identification)),
                            GroupDriveDetailFragmentArgs.fromBundle(getArgumentsOrEmpty()).groupCode,
                            GroupDriveDetailFragmentArgs.fromBundle(getArgumentsOrEmpty()).isFirstShow
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                // A failed creation throws IllegalArgumentException with this message and the
                // original exception as its cause.
                return created
            }
        }
        // The factory runs only when this fragment's store has no instance yet, so the arguments
        // and unique id are read once and reused after a configuration change; the stored view
        // model and its toolbar are pointed at this fragment.
        ViewModelProvider(this, factory)[GroupDriveDetailViewModel::class.java].also { it.navigator = this; it.bindNavigator(this) }
    }

    override fun getScreenNameResId(): Int = R.string.label_group_drive_detail

    override fun canShowInDriving(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first read of viewModel triggers the lazy creation, so the view model is built when
        // the view is first created.
        binding.viewModel = viewModel
        // With no context attached, the refresh spinner keeps its default colours.
        context?.let { context -> binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.guideline_main_color)) }
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun addToolbarMenu(menuId: Int) {
        // Once the view is gone the binding must not be touched, so the request is dropped.
        view ?: return
        // An icon is added only while the edit item is missing, so repeated calls don't stack
        // icons. If the toolbar or its menu is null, findItem yields null and addMenuIcon still
        // runs.
        if (binding.footer.toolbar?.menu?.findItem(R.id.menu_action_edit) == null) {
            viewModel.addMenuIcon(menuId)
        }
    }

    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            // Deletion waits for confirmation: deleteGroup on the view model runs only from the OK
            // button, and cancel does nothing.
            R.id.menu_action_delete -> {
                showDefaultDialog(true) {
                    title(R.string.group_drive_detail_group_delete_alert_title)
                    content(R.string.group_drive_detail_group_delete_alert_message)
                    positiveText(R.string.ok)
                    onPositive { _, _ -> viewModel.deleteGroup() }
                    negativeText(R.string.cancel)
                }
            }
            R.id.menu_action_edit -> {
                // With no group info loaded yet, the edit tap is ignored.
                viewModel.currentGroupInfo?.let {
                    navigateTo(GroupDriveDetailFragmentDirections.toGroupEdit(it))
                }
            }
        }
    }

    /**
     * showAllMemberPosition and showMemberPosition lead to the same member-map destination with no
     * arguments.
     */
    override fun showAllMemberPosition() {
        navigateTo(GroupDriveDetailFragmentDirections.toShowGroupMemberMap())
    }

    override fun showMemberPosition() {
        navigateTo(GroupDriveDetailFragmentDirections.toShowGroupMemberMap())
    }

    override fun showToast(messageResId: Int) {
        // The view's context is null once the view is destroyed, and that nullable value is passed
        // straight to the toast extension.
        view?.context.toast(messageResId)
    }

    override fun showToastText(message: String) {
        view?.context.toast(message)
    }

    override fun showRouteResult(param: RouteSearchParam) {
        navigateTo(GroupDriveDetailFragmentDirections.toRouteSearchResult(param))
    }

    /**
     * Deleting and leaving both end on the map screen.
     */
    override fun deleteGroup() {
        navigateTo(GroupDriveDetailFragmentDirections.toShowMap())
    }

    override fun leaveGroup() {
        navigateTo(GroupDriveDetailFragmentDirections.toShowMap())
    }

    /**
     * accept runs only when the user confirms, so the caller's action is skipped on cancel.
     */
    override fun showLeaveDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.group_drive_detail_group_leave_alert_title)
            content(R.string.group_drive_detail_group_leave_alert_message)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
        }
    }

    /**
     * Same confirm pattern as the leave dialog; the extension action runs only from OK.
     */
    override fun showExtendLimitDialog(accept: () -> Unit) {
        showDefaultDialog(true) {
            title(R.string.group_drive_detail_group_limit_alert_title)
            content(R.string.group_drive_detail_group_limit_alert_message)
            positiveText(R.string.ok)
            onPositive { _, _ -> accept() }
            negativeText(R.string.cancel)
        }
    }

    override fun copyGroupCode(groupCode: String) {
        // The safe cast yields null when there is no context or the service isn't a
        // ClipboardManager, and then nothing is copied and no snackbar appears.
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboardManager != null) {
            // The clip is plain text with an empty label, holding only the code.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", groupCode))

            view?.snack(R.string.group_drive_detail_add_member_clip_bode_copy_message)
        }
    }

    override fun addMember(shareMessage: String) {
        shareText(shareMessage)
    }

    override fun showGroupCreatedDialog(inviteCode: String) {
        // parentFragmentManager throws when the fragment isn't associated with a manager, so a
        // detached fragment skips the dialog.
        if (!isAdded) return
        val dialog = GroupDriveGroupCreatedDialog.newInstance(
            inviteCode,
            object : GroupDriveGroupCreatedDialogCallback {
                // The dialog's copy and share buttons go through the view model rather than
                // calling copyGroupCode or addMember here directly.
                override fun copyInviteCode() {
                    viewModel.onClickCopyInviteCode()
                }

                override fun shareInviteCode() {
                    viewModel.onClickAddMember()
                }
            }
        )
        // The dialog is shown on the parent manager under a fixed tag.
        dialog.show(parentFragmentManager, "GroupDriveGroupCreatedDialog")
    }

    override fun showSpotDetail(spot: Spot) {
        navigateTo(GroupDriveDetailFragmentDirections.toSpotDetail(spot))
    }
}
