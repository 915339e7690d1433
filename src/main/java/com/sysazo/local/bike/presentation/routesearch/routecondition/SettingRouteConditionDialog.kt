/*
 * Shows a full-screen dialog for choosing route conditions, whose data-bound layout is driven by
 * SettingRouteConditionDialogViewModel, with the dialog itself acting as that view model's
 * navigator. Each navigator call except onClickCancel and showToast forwards the choice to the
 * optional callback and then dismisses, leaving the host screen to open the follow-up screen. The
 * re-search flag travels in the arguments bundle and is read by the view model factory, while the
 * callback lives only in a field. onCreate must assign viewModel before onCreateDialog binds it.
 */
package com.sysazo.local.bike.presentation.routesearch.routecondition

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.driver.MapStateController
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.widget.dialog.DiDialogFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import databinding.DialogSettingRouteConditionBinding
import org.kodein.di.instance
import app.util8.toast

/**
 * ルート条件設定ダイアログ
 */
class SettingRouteConditionDialog : DiDialogFragment(),
    SettingRouteConditionDialogNavigator {

    companion object {
        const val TAG = "SettingRouteConditionDialog"
        private const val BUNDLE_IS_RESEARCH = "isResearch"

        /**
         * isResearch goes into arguments, so the fragment keeps it when it is recreated, and the
         * factory reads it back from there.
         */
        fun newInstance(
            callback: SettingRouteConditionDialogCallback?,
            isResearch: Boolean = false,
        ): SettingRouteConditionDialog {
            return SettingRouteConditionDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(BUNDLE_IS_RESEARCH, isResearch)
                }
                // Set on the field rather than in the bundle, so a recreated instance has a null
                // callback and its actions only dismiss.
                this.callback = callback
            }
        }
    }

    /**
     * Receiver of every forwarded choice; when null, each safe call is skipped and the dialog
     * still closes.
     */
    private var callback: SettingRouteConditionDialogCallback? = null

    /**
     * Resolved from the DI container on first access, which happens when the factory passes it to
     * the view model.
     */
    private val routeUseCase: RouteSettingUseCase by instance()

    private val memberUseCase: MemberUseCase by instance()

    private val mapStateController: MapStateController by instance()

    private lateinit var viewModel: SettingRouteConditionDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateDialog, which runs after onCreate and binds this
        // view model. A stored one is pointed at this dialog.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Runs only when the provider holds no view model for this owner. Any failure,
                // including a cast to a different target class, is rethrown as
                // IllegalArgumentException.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        // Missing arguments or a missing key both give false.
                        val isResearch = arguments?.getBoolean(BUNDLE_IS_RESEARCH) ?: false
                        modelClass.cast(
                            SettingRouteConditionDialogViewModel(
                                this@SettingRouteConditionDialog,
                                routeUseCase,
                                memberUseCase,
                                isResearch,
                                mapStateController
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        )[SettingRouteConditionDialogViewModel::class.java].also { it.navigator = this }
    }

    /**
     * A null parent is needed because a Dialog, not a view hierarchy, hosts the root, so its
     * layout params are ignored and the window size is set below.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(requireContext())
        val binding: DialogSettingRouteConditionBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_setting_route_condition,
                null,
                false
            )
        binding.viewModel = viewModel
        return Dialog(requireContext()).apply {
            // Must come before setContentView, or the window feature request fails.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setContentView(binding.root)
            this.window?.run {
                // A transparent background with a MATCH_PARENT window leaves everything visible to
                // the inflated layout.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                )
            }
        }
    }

    /**
     * Passes on whether the search should run again at once; hosts that keep onSelected's empty
     * default ignore it.
     */
    override fun selectedSetting(isResearchSoon: Boolean) {
        callback?.onSelected(isResearchSoon)
        dismiss()
    }

    override fun showSelectCarTypeDialog() {
        callback?.onClickRegulationDivision()
        dismiss()
    }

    override fun showSelectChargeDivisionDialog() {
        callback?.onClickChargeDivision()
        dismiss()
    }

    override fun showSelectAlongsideOptionDialog() {
        callback?.onClickAlongsideOption()
        dismiss()
    }

    override fun showSelectRoutePriorityDialog() {
        callback?.onClickRoutePriority()
        dismiss()
    }

    /**
     * Closes without telling the callback anything.
     */
    override fun onClickCancel() {
        dismiss()
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        callback?.onClickMemberInduction(inductionType)
        dismiss()
    }

    override fun showMemberCourseIntroductionPage(
        courseType: MemberCoursePageType,
        inductionType: MemberPageInductionType
    ) {
        callback?.showMemberCourseIntroductionPage(courseType, inductionType)
        dismiss()
    }

    /**
     * Uses the parent fragment's activity, not the dialog's, and leaves the dialog open.
     */
    override fun showToast(messageId: Int) {
        parentFragment?.activity.toast(messageId)
    }
}
