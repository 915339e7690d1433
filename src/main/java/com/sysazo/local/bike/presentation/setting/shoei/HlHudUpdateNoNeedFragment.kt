package com.sysazo.local.bike.presentation.setting.shoei

import android.os.Bundle
import android.view.View
import com.sysazo.local.bike.R
import app.databinding.ConstraintTextBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resource.viewBinding

/**
 * HUD アップデート不要画面。
 */
@AndroidEntryPoint
class HlHudUpdateNoNeedFragment :
    Hilt_HlHudUpdateNoNeedFragment(R.layout.fragment_hl_hud_update_no_need) {

    companion object {

        /** 引数で渡すBundle用キー：f-ROMのバージョン  */
        private const val BUNDLE_VER_NAME_F_ROM = "ver_name_f_rom"

        /** 引数で渡すBundle用キー：MICONのバージョン  */
        private const val BUNDLE_VER_NAME_MICON = "ver_name_micon"

        /** インスタンスを作成  */
        @JvmStatic
        fun newInstance(
            hudMiconFullVerForDisplay: String,
            hudFRomFullVerForDisplay: String
        ): HlHudUpdateNoNeedFragment {
            val fragment = HlHudUpdateNoNeedFragment()
            val args = Bundle()
            args.putString(BUNDLE_VER_NAME_MICON, hudMiconFullVerForDisplay)
            args.putString(BUNDLE_VER_NAME_F_ROM, hudFRomFullVerForDisplay)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Bound to the layout passed to the superclass constructor, so it is usable from onViewCreated
     * on.
     */
    private val binding: ConstraintTextBinding by viewBinding()
    private var mMiconVerNameForDisplay = "0.0,0.0"
    private var mFromVerNameForDisplay = "0.0,0.0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These replace the initial field values whenever arguments exist.
            mMiconVerNameForDisplay = it.getString(BUNDLE_VER_NAME_MICON, "0.0.0.0")
            mFromVerNameForDisplay = it.getString(BUNDLE_VER_NAME_F_ROM, "0.0.0.0")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.update_hl_hud_toolbar_title)


        // The subtitle shows the MICON version and the title shows the F-ROM version, each with a
        // fixed label.
        binding.subTitle.text = "miconVer:$mMiconVerNameForDisplay"
        binding.title.text = "f-RomVer:$mFromVerNameForDisplay"
    }
}
