/*
 * Shows the Android Auto settings screen and acts as the navigator for its view model. The view
 * model is built with this fragment plus two injected instances and bound to the inflated layout.
 * The view model calls back to show a single-choice map direction dialog, open the plus member
 * course page with a given induction type, or pop the back stack.
 */
package com.sysazo.local.bike.presentation.setting.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.infra.net.url.member.MemberCoursePageType
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import app.util8.ViewModelFactories.provideViewModelWithKodein
import app.databinding.SettingAndroidAutoBinding
import androidx.navigation.fragment.NavHostFragment
import org.kodein.di.generic.instance
import app.util8.configureDialogTheme
import app.util8.getMapDirectionStringRes
import app.util8.navigateTo

class SettingAndroidAutoFragment : DiFragment(), SettingAndroidAutoNavigator {

    override fun getScreenNameResId(): Int = R.string.label_setting_android_auto

    private val viewModel: SettingAndroidAutoViewModel by provideViewModelWithKodein {
        // The fragment passes itself as navigator, so view model calls land in the overrides
        // below.
        SettingAndroidAutoViewModel(this@SettingAndroidAutoFragment, instance(), instance())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SettingAndroidAutoBinding
            .inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Applies bindings now so the first frame already shows the view model values.
        binding.executePendingBindings()
        return binding.root
    }

    override fun showMapDirectionDialog(currentSetting: MapDirection) {
        // A detached fragment has no context, so no dialog is shown.
        val context = this.context ?: return
        val builder = MaterialDialog.Builder(context)
        builder.configureDialogTheme()
        builder.title(R.string.setting_map_map_direction_title)
            .items(MAP_DIRECTIONS.map { context.getString(it.getMapDirectionStringRes()) })
            .itemsCallbackSingleChoice(MAP_DIRECTIONS.indexOf(currentSetting)) { _, _, index, _ ->
                viewModel.setMapDirection(MAP_DIRECTIONS[index])
                true
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
        builder.build().show()
    }

    override fun showPlusMemberPromote(inductionType: MemberPageInductionType) {
        // Always targets the PLUS course; only the induction type varies with the caller.
        val page = SettingAndroidAutoFragmentDirections.toMemberCourseIntroductionPage()
            .setCourseType(MemberCoursePageType.PLUS)
            .setInductionType(inductionType)
        navigateTo(page)
    }

    override fun backPage() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    companion object {
        /**
         * This order fixes both the dialog labels and the index to direction mapping.
         */
        private val MAP_DIRECTIONS = listOf(
            MapDirection.HeadingUp2D,
            MapDirection.HeadingUp3D,
            MapDirection.NorthUp2D
        )
    }
}
