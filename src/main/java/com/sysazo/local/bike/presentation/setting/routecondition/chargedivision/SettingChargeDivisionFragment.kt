/*
 * Shows the charge division setting screen and serves as its navigator. A lazily built ViewModel
 * receives the route setting and member use cases from Kodein plus this fragment, and the inflated
 * layout is bound to it. Each view creation reloads the stored division before bindings are
 * flushed. Back navigation pops the back stack, and member page and message requests are forwarded
 * to shared helpers.
 */
package com.sysazo.local.bike.presentation.setting.routecondition.chargedivision

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.RouteSettingUseCase
import app.databinding.ChargeDivisionBinding as FragmentSettingChargeDivisionBinding
import app.util8.popBackStackInternal
import app.util8.snack
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SettingChargeDivisionFragment : DiFragment(), SettingChargeDivisionNavigator {
    // ViewModel built with dependencies resolved from Kodein
    private val viewModel: SettingChargeDivisionViewModel by lazy {
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure, in Kodein resolution or in the cast when modelClass is not this
                // ViewModel type, throws IllegalArgumentException with the original cause.
                val created = runCatching {
                    modelClass.cast(
                        SettingChargeDivisionViewModel(
                            kodein.direct.instance<RouteSettingUseCase>(),
                            kodein.direct.instance<MemberUseCase>(),
                            this@SettingChargeDivisionFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Scoped to this fragment, so a stored instance is returned when the fragment is recreated
        // and the factory runs only the first time; the first access, in onCreateView, triggers
        // this block.
        ViewModelProvider(this, factory).get(SettingChargeDivisionViewModel::class.java)
    }

    override fun getScreenNameResId(): Int =
        R.string.label_setting_charge_division

    override fun backPage() {
        popBackStackInternal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentSettingChargeDivisionBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Runs before executePendingBindings so that an unconfirmed pick in a kept ViewModel is
        // replaced by the saved division in the first drawn state.
        viewModel.applyCurrentSetting()
        binding.executePendingBindings()
        return binding.root
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    /**
     * Passes the message resource to the snack extension on this fragment's current view.
     */
    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }
}
