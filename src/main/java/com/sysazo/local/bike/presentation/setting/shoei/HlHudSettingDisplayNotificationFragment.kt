/*
 * Shows the HUD notification settings by binding its layout to the settingViewModel from the
 * injected ShoeiConnectionManager. The toolbar gets its own title and a back action on the
 * navigation graph. Any change made through the bound view model lands on the instance the manager
 * keeps, not on a copy owned by this fragment.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.HlHudSettingBinding4
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * HLの画面表示設定の通知設定画面
 */
@AndroidEntryPoint
class HlHudSettingDisplayNotificationFragment :
    Hilt_HlHudSettingDisplayNotificationFragment(R.layout.fragment_hl_hud_setting_display_notification) {

    companion object {
        @JvmStatic
        fun newInstance() = HlHudSettingDisplayNotificationFragment()
    }

    /**
     * Reading this before injection would throw, since lateinit fields have no default value.
     */
    @Inject
    lateinit var shoeiConnectionManager: ShoeiConnectionManager

    private val binding by viewBinding<HlHudSettingBinding4>()

    override val isActionBarEnabled: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is attached after super.onViewCreated, once the view and its binding
        // exist.
        binding.setViewModel(shoeiConnectionManager.settingViewModel)

        // ツールバー設定
        view.findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
            title = getString(R.string.hud_display_notification_settings_title)
            // The listener pops this fragment off the NavController back stack.
            setNavigationOnClickListener { androidx.navigation.fragment.NavHostFragment.findNavController(this@HlHudSettingDisplayNotificationFragment).popBackStack() }
        }
    }

}
