/*
 * Shows the HUD display show settings by binding the layout to the settingViewModel that the
 * injected ShoeiConnectionManager holds. The toolbar title is set and its navigation icon returns
 * along the navigation graph. The same view model instance is reached from each screen that reads
 * it through the manager.
 */
package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.HlHudSettingBinding6
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * HLの画面表示設定の表示設定画面
 */
@AndroidEntryPoint
class HlHudSettingDisplayShowFragment : Hilt_HlHudSettingDisplayShowFragment(R.layout.fragment_hl_hud_setting_display_show) {

    companion object {
        @JvmStatic
        fun newInstance() = HlHudSettingDisplayShowFragment()
    }

    @Inject
    lateinit var shoeiConnectionManager: ShoeiConnectionManager

    private val binding by viewBinding<HlHudSettingBinding6>()

    override val isActionBarEnabled: Boolean
        get() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding gets the view model only here, so the layout shows no setting values until
        // the view is created.
        binding.setViewModel(shoeiConnectionManager.settingViewModel)

        // ツールバー設定
        view.findViewById<Toolbar>(R.id.toolbar_actionbar).apply {
            title = getString(R.string.hud_display_show_settings_title)
            // popBackStack returns to whichever destination opened this screen.
            setNavigationOnClickListener { androidx.navigation.fragment.NavHostFragment.findNavController(this@HlHudSettingDisplayShowFragment).popBackStack() }
        }
    }

}
