/*
 * Shows a bottom-sheet menu for the user's own location and passes the user's choices to a
 * callback supplied by the caller. newInstance stores the address in the arguments. onCreateView
 * reads it back, builds MyLocationMenuDialogViewModel with this dialog as its navigator, and binds
 * the view model to the layout. The view model calls the navigator methods, which forward to the
 * callback. The sheet's size and background follow the screen orientation and are applied again on
 * each configuration change.
 */
package com.sysazo.local.bike.presentation.mylocationmenu

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.address.AddressItem
import com.sysazo.local.bike.data.my.LanraZo
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiBaseBottomSheetDialogFragment
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase

import app.analytics.AnalyticsLogger

import app.databinding.BaseMyLocationMenuDialogBinding as MyLocationMenuBinding

import org.kodein.di.instance

import util.getScreenWidth

/**
 * The callback is not put in the arguments, so only an instance built through newInstance holds
 * the caller's callback.
 */
class MyLocationMenuDialog private constructor(
    val callback: MyLocationMenuDialogCallback
) : DiBaseBottomSheetDialogFragment(),
    MyLocationMenuDialogNavigator {

    /**
     * This callback's methods all do nothing, so a dialog built with this constructor reports its
     * menu choices nowhere.
     */
    constructor() : this(object : MyLocationMenuDialogCallback {})

    private val myDataUseCase: MyDataUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()

    private lateinit var binding: MyLocationMenuBinding
    private lateinit var viewModel: MyLocationMenuDialogViewModel

    /**
     * In portrait the sheet wraps its content and uses the thumb background. In any other
     * orientation it fills the height, uses the white tab background, and sets the layout's width
     * to the screen width, or to WRAP_CONTENT when there is no activity. Reassigning layoutParams
     * makes the sheet apply the new height.
     */
    private fun setBottomSheetLayoutView(binding: MyLocationMenuBinding) {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        val params = bottomSheet?.layoutParams
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet?.background = requireContext().getDrawable(R.drawable.bottom_sheet_thumb_background)
                bottomSheet?.layoutParams = params
            }
            else -> {
                params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet?.background =
                    requireContext().getDrawable(R.drawable.tab_white_background_selector)
                binding.layout?.layoutParams?.width = activity?.getScreenWidth()
                    ?: ViewGroup.LayoutParams.WRAP_CONTENT
                bottomSheet?.layoutParams = params
            }
        }
    }

    /**
     * Rebuilds the sheet's contents rather than reusing the old views. It removes the bottom
     * sheet's children, inflates the layout into the sheet again, sizes it for the new orientation
     * and binds the same view model, so the menu state carries over.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (dialog?.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup).run {
            removeAllViews()
            val binding: MyLocationMenuBinding =
                DataBindingUtil.inflate(layoutInflater, R.layout.my_location_menu_dialog, this, true)
            setBottomSheetLayoutView(binding)
            binding.viewModel = viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is null when the arguments lack the key, for example when the no-arg constructor
        // was used without arguments. The value is passed on unchanged.
        val address = arguments?.getParcelable<AddressItem>(BUNDLE_KEY_ADDRESS)
        binding = DataBindingUtil.inflate(inflater, R.layout.my_location_menu_dialog, container, false)
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // Always builds this dialog's view model. If a different class is requested, the
                // failed cast is rethrown as an IllegalArgumentException that carries the cause.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return runCatching {
                        modelClass.cast(
                            MyLocationMenuDialogViewModel(
                                this@MyLocationMenuDialog,
                                address,
                                memberUseCase,
                                myDataUseCase
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                }
            }
        )[MyLocationMenuDialogViewModel::class.java]
        viewModel.setAddressName(address)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetLayoutView(binding)
        viewModel.applyLanraZoInfo()
    }

    /**
     * The view model calls these navigator methods. Each one forwards to the callback, and every
     * one except showMemberPage logs a select-content analytics event with the menu name and the
     * chosen item.
     */
    override fun registerLanraZo(spot: Spot) {
        callback.onClickRegisterLanraZo(spot)
        AnalyticsLogger.logSelectContent("自車アイコンメニュー", "MY地点登録")
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        callback.onClickMemberPageInduction(inductionType)
    }

    override fun showMyLocationIcon() {
        callback.onClickMyLocationIcon()
        AnalyticsLogger.logSelectContent("自車アイコンメニュー", "自車アイコン変更")
    }

    override fun showLanraZoEdit(lanraZo: LanraZo) {
        callback.onClickLanraZoEdit(lanraZo)
        AnalyticsLogger.logSelectContent("自車アイコンメニュー", "MY地点編集")
    }

    override fun showSpotDetail(spot: Spot) {
        callback.onClickSpotDetail(spot)
        AnalyticsLogger.logSelectContent("自車アイコンメニュー", "地点詳細画面")
    }

    /**
     * Every method has an empty default, so a caller overrides only the clicks it handles.
     */
    interface MyLocationMenuDialogCallback {
        fun onClickMyLocationIcon() {}

        fun onClickRegisterLanraZo(spot: Spot) {}

        fun onClickLanraZoEdit(lanraZo: LanraZo) {}

        fun onClickSpotDetail(spot: Spot) {}

        fun onClickMemberPageInduction(inductionType: MemberPageInductionType) {}
    }

    companion object {
        private const val BUNDLE_KEY_ADDRESS = "BUNDLE_KEY_ADDRESS"

        fun newInstance(
            address: AddressItem,
            callback: MyLocationMenuDialogCallback
        ) = MyLocationMenuDialog(callback).apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_ADDRESS, address)
            }
        }
    }
}
