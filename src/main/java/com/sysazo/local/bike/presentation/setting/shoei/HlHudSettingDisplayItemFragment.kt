/*
 * Binds the layout for choosing which items the HUD shows to the settingViewModel held by the
 * injected ShoeiConnectionManager, then sets up the toolbar. The view model is read from the
 * manager each time the view is created, so this screen works on the same instance the manager
 * holds for the other display setting screens.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.HlHudSettingBinding2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * HLの画面表示設定の表示項目設定画面
 */
@AndroidEntryPoint
class HlHudSettingDisplayItemFragment : Hilt_HlHudSettingDisplayItemFragment(R.layout.fragment_hl_hud_setting_display_item) {

    companion object {
        @JvmStatic
        fun newInstance() = HlHudSettingDisplayItemFragment()
    }

    @Inject
    lateinit var shoeiConnectionManager: ShoeiConnectionManager

    private val binding by viewBinding<HlHudSettingBinding2>()

    override val isActionBarEnabled: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hilt fills the lateinit manager when the fragment attaches, before this runs, so reading
        // it here does not throw.
        binding.setViewModel(shoeiConnectionManager.settingViewModel)

        // ツールバー設定
        view.findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
            title = getString(R.string.hud_display_item_settings_title)
            // Back goes to the previous destination on the hosting NavController, not out of the
            // activity.
            setNavigationOnClickListener { androidx.navigation.fragment.NavHostFragment.findNavController(this@HlHudSettingDisplayItemFragment).popBackStack() }
        }
    }

}
