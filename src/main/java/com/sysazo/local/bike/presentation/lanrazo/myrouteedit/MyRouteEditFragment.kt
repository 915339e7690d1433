/*
 * Hosts the route editing screen in a ComposeView and builds its ViewModel from navigation
 * arguments plus one-shot draft data taken from an injected holder. The screen gets fragment
 * methods as callbacks. Each closing path first clears every result key on the previous back-stack
 * entry, then writes at most one result before popping. System back and the screen's back share
 * one path, which asks for confirmation only when the ViewModel reports edits.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit

import com.afollestad.materialdialogs.MaterialDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.drive.theme.DriveTheme
import app.util8.bindToLifecycle
import app.util8.popBackStackInternal
import app.util8.setNavResult
import app.util8.showMaterialDialog as showDefaultDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.my.MyRoute
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnBackPressedHandler
import com.sysazo.local.bike.presentation.lanrazo.myrouteedit.compose.MyRouteEditScreen
import com.sysazo.local.bike.usecase.MyRouteUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * マイルート編集画面（Compose版）
 */
class MyRouteEditFragment : DiFragment(), OnBackPressedHandler {

    private val navArgs: MyRouteEditFragmentArgs by navArgs()
    /**
     * The factory reads navArgs and the draft holder only when viewModel is first accessed.
     * ViewModelProvider calls create only when no MyRouteEditViewModel is stored for this fragment
     * yet, so a stored one is returned without touching the holder.
     */
    private val viewModel: MyRouteEditViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the ViewModel, not only a failed cast, ends as this
                // IllegalArgumentException, with the original cause.
                return runCatching {
                    // 結果は使わないがKodeinのDirectアクセスを取得する
                    kodein.direct
                    val mode = MyRouteEditMode.fromNavValue(navArgs.mode)
                    // 新規保存またはDraft形状使用時のみDraftを使う（Draftは常にクリアする）
                    val useDraft = mode == MyRouteEditMode.SAVE_NEW || navArgs.useDraftShape
                    modelClass.cast(
                        MyRouteEditViewModel(
                            editMyRoute = navArgs.myRoute,
                            mode = mode,
                            useDraftShape = navArgs.useDraftShape,
                            coordinates = myRouteRegisterDraftHolder.coordinates.also {
                                // Each draft field is read, the holder field is set to null inside
                                // also, and takeIf then keeps the read value only when useDraft is
                                // true. For example, mode other than SAVE_NEW with useDraftShape
                                // false passes null for all three, yet the holder is still
                                // emptied.
                                myRouteRegisterDraftHolder.coordinates = null
                            }.takeIf { useDraft },
                            priority = myRouteRegisterDraftHolder.priority.also {
                                myRouteRegisterDraftHolder.priority = null
                            }.takeIf { useDraft },
                            routeResult = myRouteRegisterDraftHolder.routeResult.also {
                                myRouteRegisterDraftHolder.routeResult = null
                            }.takeIf { useDraft },
                            myRouteUseCase = myRouteUseCase,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }).get(MyRouteEditViewModel::class.java)
    }

    /**
     * These two are read only inside the ViewModel factory. Declaring them after viewModel works
     * because viewModel is lazy, so they are not needed at construction.
     */
    private val myRouteUseCase by instance<MyRouteUseCase>()
    private val myRouteRegisterDraftHolder by instance<MyRouteRegisterDraftHolder>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // A new ComposeView is returned on each call. Navigation and results stay in the fragment
        // while the screen drives editing and saving.
        return ComposeView(requireContext()).apply {
            setContent {
                DriveTheme {
                    MyRouteEditScreen(
                        viewModel = viewModel,
                        onBack = ::onBackRequested,
                        onSaveSuccess = ::notifyEditedAndClose,
                        onSaveAsNewSuccess = ::notifyRegisteredAsNewAndClose,
                        onRegisterNewSuccess = ::notifyRegisteredNewAndClose,
                        onShowMemberInduction = ::navigateToMemberCourseIntroduction,
                    )
                }
            }
        }
    }

    private fun onBackRequested() {
        // With no edits the page closes at once; with edits it closes only after the dialog's OK.
        if (viewModel.isEdited()) {
            showBackPageConfirmDialog()
        } else {
            doPopBackAction()
        }
    }

    private fun navigateToMemberCourseIntroduction(courseType: MemberCoursePageType) {
        // Opening this page moves forward instead of closing, so no result keys are cleared here.
        val args = MyRouteEditFragmentDirections.toMemberCourseIntroductionPage()
            .setCourseType(courseType)
            .setInductionType(MemberPageInductionType.MY_ROUTE)
        findNavController().navigate(args)
    }

    private fun notifyEditedAndClose(editedMyRoute: MyRoute) {
        // Clearing first means the previous screen sees only this result, not one left over
        // alongside it.
        removeNavResultKey()
        setNavResult(NAV_RESULT_EDITED_DATA, editedMyRoute)
        popBackStackInternal()
    }

    private fun notifyRegisteredAsNewAndClose() {
        removeNavResultKey()
        setNavResult(NAV_RESULT_REGISTERED_AS_NEW, true)
        popBackStackInternal()
    }

    /**
     * Same pattern as the other close paths, but the newly registered route is what gets returned.
     */
    private fun notifyRegisteredNewAndClose(registeredNewMyRoute: MyRoute) {
        removeNavResultKey()
        setNavResult(NAV_RESULT_REGISTERED_NEW_DATA, registeredNewMyRoute)
        popBackStackInternal()
    }

    private fun removeNavResultKey() {
        // 前の画面へ返す結果をすべて削除する
        findNavController().previousBackStackEntry?.savedStateHandle?.apply {
            remove<MyRoute>(NAV_RESULT_EDITED_DATA)
            remove<MyRoute>(NAV_RESULT_DELETED_DATA)
            remove<Boolean>(NAV_RESULT_REGISTERED_AS_NEW)
            remove<MyRoute>(NAV_RESULT_REGISTERED_NEW_DATA)
        }
    }

    private fun doPopBackAction() {
        // The dialog's OK can call this, so it returns without touching navigation once the
        // fragment is no longer added.
        if (!isAdded) {
            return
        }
        removeNavResultKey()
        popBackStackInternal()
    }

    private fun showBackPageConfirmDialog() {
        // The builder is configured by onDialogAction. The safe call skips binding when no dialog
        // is returned.
        showDefaultDialog(true) { onDialogAction(this@MyRouteEditFragment, this) }?.bindToLifecycle(this)
    }

    override fun onBackPressed(): Boolean {
        onBackRequested()
        // The press is reported as handled in both branches, including when the dialog is shown
        // instead of leaving.
        return true
    }

    companion object {
        /** The back-page confirmation dialog: OK leaves the page (doPopBackAction), Cancel stays. */
        @JvmStatic
        fun onDialogAction(fragment: MyRouteEditFragment, builder: MaterialDialog.Builder) {
            with(builder) {
                title(R.string.my_route_edit_back_page_confirm_dialog_title)
                content(R.string.my_route_edit_back_page_confirm_dialog_message)
                positiveText(R.string.ok)
                onPositive { _, _ -> fragment.doPopBackAction() }
                negativeText(R.string.cancel)
            }
        }

        /**
         * The previous screen reads these savedStateHandle keys, and removeNavResultKey clears all
         * four before any close.
         */
        const val NAV_RESULT_EDITED_DATA = "NAV_RESULT_EDITED_DATA"
        const val NAV_RESULT_DELETED_DATA = "NAV_RESULT_DELETED_DATA"
        const val NAV_RESULT_REGISTERED_AS_NEW = "NAV_RESULT_REGISTERED_AS_NEW"
        const val NAV_RESULT_REGISTERED_NEW_DATA = "NAV_RESULT_REGISTERED_NEW_DATA"
    }
}
