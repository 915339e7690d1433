/*
 * Runs the group drive top screen. It builds its view model from Kodein-provided use cases and
 * URLs, a member id from the uuid manager, and an invite code from the navigation arguments, then
 * binds it into the layout. The view model calls back through the navigator methods here to show
 * the join dialog, toasts, the member page or group detail. The join dialog's callback passes the
 * code it reports back to viewModel.joinGroup.
 */
package com.sysazo.local.bike.presentation.groupdrive.top

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.uuid.UuidManager as Analytics
import app.resource.viewBinding
import app.resource4.StringResources
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.toast
import com.sysazo.local.bike.R
import app.databinding.GroupDriveTopBinding as GroupDriveTopFragmentBinding
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.ArticleUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.groupdrive.dialog.join.GroupDriveJoinDialog
import com.sysazo.local.bike.presentation.groupdrive.dialog.join.GroupDriveJoinDialogCallback
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import com.sysazo.local.bike.usecase.GroupDriveUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * グループドライブトップ画面 Fragment
 */
class GroupDriveTopFragment : DiFragment(R.layout.group_drive_top_fragment),
    GroupDriveTopNavigator,
    OnContentsPageHandler {

    override fun getScreenNameResId(): Int = R.string.label_group_drive_top

    private val binding by viewBinding<GroupDriveTopFragmentBinding>()

    override fun canShowInDriving(): Boolean = false

    private val viewModel: GroupDriveTopViewModel by lazy {
        // This cast runs outside runCatching, so a failure here surfaces as ClassCastException.
        val kodeinAware = this as KodeinAware
        // Factory that builds the view model inside the fragment's Kodein container
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    with(kodeinAware.kodein.direct) {
                        val navigator = this@GroupDriveTopFragment
                        // Every dependency is resolved inside runCatching. A missing Kodein
                        // binding or a failing argument read is therefore rethrown as the
                        // factory's IllegalArgumentException.
                        val groupDriveUseCase = instance<GroupDriveUseCase>()
                        val applicationInformationUseCase = instance<ApplicationInformationUseCase>()
                        val memberUseCase = instance<MemberUseCase>()
                        val appUrls = instance<AppUrls>()
                        // requireContext throws if the fragment is unattached. The lazy view model
                        // is first read in onViewCreated, when a context exists.
                        val memberId = Analytics.getUniversallyUniqueId(
                            requireContext(),
                            getString(StringResources.identification)
                        )
                        // The invite code is read only when the view model is built. An instance
                        // the provider already stores keeps the code it was created with.
                        val inviteCode = GroupDriveTopFragmentArgs.fromBundle(getArgumentsOrEmpty()).inviteCode
                        modelClass.cast(
                            GroupDriveTopViewModel(
                                navigator,
                                groupDriveUseCase,
                                applicationInformationUseCase,
                                memberUseCase,
                                appUrls,
                                memberId,
                                inviteCode
                            )
                        )
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // The provider looks up this fragment's store by class and calls the factory only when no
        // instance is stored yet.
        ViewModelProvider(this, factory)[GroupDriveTopViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This first access creates the lazy view model.
        binding.viewModel = viewModel
    }

    /**
     * Only the help item is handled; any other menu id is ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_help -> {
                // The delegate resolves AppUrls from Kodein when appUrls is first read on the next
                // line.
                val appUrls: AppUrls by instance()
                // The help article URL is built from the configured base URL, then opened in the
                // web view destination.
                val url = ArticleUrls.MASS_TOURING.createUrl(appUrls.baseUrl)
                navigateTo(
                    GroupDriveTopFragmentDirections.toWebView().setUrl(url)
                )
            }
        }
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun showGroupJoinDialog(inviteCode: String?) {
        // parentFragmentManager needs the fragment to be added. A request made while detached is
        // dropped without showing anything.
        if (!isAdded) return
        // The dialog reports the code to join through this callback, which passes it to the view
        // model.
        val callback: GroupDriveJoinDialogCallback = object : GroupDriveJoinDialogCallback {
            override fun onClickJoin(inviteCode: String) {
                viewModel.joinGroup(inviteCode)
            }
        }
        // The invite code may be null here, while the callback always receives a non-null code.
        // The tag lets the fragment manager find this dialog later.
        GroupDriveJoinDialog.newInstance(inviteCode, callback).show(
            parentFragmentManager,
            "GroupDriveJoinDialog"
        )
    }

    /**
     * The create path marks the detail screen as a first show; the join path below leaves that
     * flag at its default.
     */
    override fun showGroupDetailFromCreateGroup(groupCode: String) {
        navigateTo(
            GroupDriveTopFragmentDirections.toGroupDetail().apply {
                setIsFirstShow(true)
                setGroupCode(groupCode)
            }
        )
    }

    override fun showGroupDetailFromJoinGroup(groupCode: String) {
        navigateTo(
            GroupDriveTopFragmentDirections.toGroupDetail().apply {
                setGroupCode(groupCode)
            }
        )
    }

    override fun showToastResIdMessage(resId: Int) {
        // The safe call means no toast is shown once the fragment has no activity.
        activity?.toast(resId)
    }

    override fun showToastMessage(message: String) {
        activity?.toast(message)
    }

    /**
     * Opens the member page, passing the induction type that the view model chose.
     */
    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }
}
