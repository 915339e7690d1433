/*
 * Runs the regulation-division settings screen: it builds its ViewModel through a custom factory
 * that pulls five dependencies from the DI container and passes the fragment itself as the
 * navigator, binds that ViewModel to the layout, and fills the registered-vehicle list by hand.
 * onCreateView binds the ViewModel and calls applyCurrentSetting before the first binding pass.
 * onViewCreated hooks one callback to both the vehicle items and the selected id, so a change to
 * either rebuilds the rows, and onDestroyView detaches it and drops the binding. The navigator
 * overrides turn ViewModel requests into back navigation, snackbars, a dialog and navigation
 * actions.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.regulationdivision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase

import app.databinding.SettingRegulationDivisionBinding
import app.databinding.StringRowBinding

import org.kodein.di.TypeReference
import org.kodein.di.TT
import org.kodein.di.direct

import androidx.databinding.Observable

import app.map.control.MapController

import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.showMaterialDialog
import app.util8.snack

/**
 * 規制区分設定画面。
 */
class SettingRegulationDivisionFragment : DiFragment(), SettingRegulationDivisionNavigator {

    /**
     * Lazy, so the first access in onCreateView creates it; ViewModelProvider scoped to this
     * fragment runs the factory only when no instance is stored for it yet.
     */
    private val viewModel: SettingRegulationDivisionViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            // Each dependency is looked up by its type token, and the explicit casts turn a
            // mismatched binding into an exception that runCatching captures together with lookup
            // failures.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // 生成に失敗した場合は元の例外を原因として、下で例外にする
                val created = runCatching {
                    val direct = kodein.direct
                    val routeSettingUseCase = direct.Instance(TT(object : TypeReference<RouteSettingUseCase>() {}), null) as RouteSettingUseCase
                    val garageUseCase = direct.Instance(TT(object : TypeReference<GarageUseCase>() {}), null) as GarageUseCase
                    val memberUseCase = direct.Instance(TT(object : TypeReference<MemberUseCase>() {}), null) as MemberUseCase
                    val appUrls = direct.Instance(TT(object : TypeReference<AppUrls>() {}), null) as AppUrls
                    val mapController = direct.Instance(TT(object : TypeReference<MapController>() {}), null) as MapController
                    // cast throws if the requested class is not this ViewModel or a supertype of
                    // it. runCatching rethrows that as the cause.
                    modelClass.cast(
                        SettingRegulationDivisionViewModel(
                            routeSettingUseCase,
                            garageUseCase,
                            memberUseCase,
                            appUrls,
                            this@SettingRegulationDivisionFragment,
                            mapController,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        ViewModelProvider(this, factory).get(SettingRegulationDivisionViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; updateRegisteredVehicleList returns
     * early when it is null, so late notifications do nothing.
     */
    private var binding: SettingRegulationDivisionBinding? = null

    /** 登録済み車種・選択状態の変化を反映する */
    private val registeredVehicleCallback = object : Observable.OnPropertyChangedCallback() {
        // The propertyId is ignored: any change to either observable rebuilds the whole list.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateRegisteredVehicleList()
        }
    }

    override fun getScreenNameResId(): Int = R.string.label_setting_regulation_division

    override fun backPage() {
        popBackStackInternal()
    }

    override fun snack(messageResId: Int) {
        // Shows the message on this fragment's root view.
        view.snack(messageResId)
    }

    override fun showAboutDivisionDialog() {
        // Dialog content comes from configureAboutDialog, which the companion exposes so the same
        // title, message and OK button can be applied to any builder.
        showMaterialDialog(true) {
            configureAboutDialog(this)
        }
    }

    override fun showMyPageTop() {
        navigateTo(SettingRegulationDivisionFragmentDirections.toMyPageTop())
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    override fun showWebView(url: String) {
        // The URL travels as a navigation argument to the web view destination.
        navigateTo(SettingRegulationDivisionFragmentDirections.toWebView().setUrl(url))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // setViewModel comes before applyCurrentSetting so the bound observables already belong to
        // this ViewModel, and executePendingBindings makes the stored values appear at once; the
        // vehicle list fills in later because applyCurrentSetting loads it in a coroutine.
        return SettingRegulationDivisionBinding.inflate(inflater, container, false).also {
            binding = it
            it.setViewModel(viewModel)
            // Runs on every view creation, so stored settings are read again each time the view is
            // rebuilt, replacing any checkbox values and car type chosen but not saved.
            viewModel.applyCurrentSetting()
            it.executePendingBindings()
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered only once the view exists; the direct call at the end covers a list that
        // finished loading before registration.
        viewModel.registeredVehicleItems.addOnPropertyChangedCallback(registeredVehicleCallback)
        viewModel.selectedMyCarId.addOnPropertyChangedCallback(registeredVehicleCallback)
        updateRegisteredVehicleList()
    }

    override fun onDestroyView() {
        // The ViewModel outlives the view, so the callback, which captures this fragment, must be
        // removed here or later changes would keep reaching a destroyed view.
        viewModel.registeredVehicleItems.removeOnPropertyChangedCallback(registeredVehicleCallback)
        viewModel.selectedMyCarId.removeOnPropertyChangedCallback(registeredVehicleCallback)
        binding = null
        super.onDestroyView()
    }

    private fun updateRegisteredVehicleList() {
        // Returns without change when the view is gone or the vehicle list has not loaded (or
        // failed to load).
        val contentLayout = binding?.contentLayout ?: return
        val items = viewModel.registeredVehicleItems.get() ?: return
        val selectedMyCarId = viewModel.selectedMyCarId.get()
        // Full rebuild: old rows are dropped and every row is created again from the current
        // items.
        contentLayout.removeAllViews()
        // A divider goes before every row except the first; three vehicles give row, divider, row,
        // divider, row, five children in all.
        items.forEachIndexed { index, item ->
            if (index > 0) {
                val divider = layoutInflater.inflate(R.layout.contents_divider, contentLayout, false)
                (divider.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Indents the divider by the radio-button text padding so it starts where the
                    // row text starts.
                    it.marginStart = resources.getDimensionPixelSize(R.dimen.radio_button_text_padding_start)
                    divider.layoutParams = it
                }
                contentLayout.addView(divider)
            }
            val binding = StringRowBinding.inflate(layoutInflater, contentLayout, false)
            binding.setTitle(item.nickName)
            binding.setSubtitle(item.subText)
            // Only the row whose id matches is flagged; with no selected id, no row is.
            binding.setEnabledFlag(selectedMyCarId == item.myCarId)
            // The ViewModel decides what a tap does; a new selection then triggers a rebuild
            // through the selectedMyCarId callback.
            binding.setClickListener { viewModel.onSelectRegisteredVehicle(item.myCarId) }
            contentLayout.addView(binding.root)
        }
    }

    companion object {
        @JvmStatic
        fun configureAboutDialog(builder: MaterialDialog.Builder) {
            builder.title(R.string.setting_regulation_division_about_dialog_title)
            builder.content(R.string.setting_regulation_division_about_dialog_message)
            builder.positiveText(R.string.ok)
        }
    }
}
