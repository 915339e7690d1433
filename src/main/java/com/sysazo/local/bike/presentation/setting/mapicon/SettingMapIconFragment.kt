/*
 * Hosts the map icon settings screen. It creates a SettingMapIconViewModel with itself as
 * navigator and two dependencies resolved from kodein, binds that view model to the inflated
 * layout, and turns navigator callbacks into navigation to the member page or the two detail
 * destinations. The view model recomputes its combined check state once the view exists and
 * rereads group state on every resume, so the checkboxes match what the use case holds at that
 * moment.
 */
package com.sysazo.local.bike.presentation.setting.mapicon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.setting.ElnoRixGroup
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import app.databinding.SettingMapIconBinding
import app.util8.navigateTo as navigate
import app.util8.popBackStackInternal
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SettingMapIconFragment : DiFragment(), SettingMapIconNavigator {

    override fun getScreenNameResId(): Int =
        R.string.label_setting_map_icon

    private lateinit var viewModel: SettingMapIconViewModel

    override fun backPage() {
        popBackStackInternal()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model needs this fragment as its navigator, which the default factory cannot
        // supply. ViewModelProvider only calls create when this fragment's store holds no
        // SettingMapIconViewModel yet, so a retained instance keeps the navigator it was built
        // with.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while resolving dependencies ends up as the exception below
                return runCatching {
                    val direct = kodein.direct
                    // A DI error or a failed cast both surface as the IllegalArgumentException
                    // below, with the original exception as its cause.
                    modelClass.cast(
                        SettingMapIconViewModel(
                            this@SettingMapIconFragment,
                            direct.instance(),
                            direct.instance(),
                        ),
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
        }
        viewModel = ViewModelProvider(this, factory)[SettingMapIconViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SettingMapIconBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        // Applies the bound values now instead of at the next frame, so the root view already
        // shows the view model's state when it is returned.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rereads every group's checked state and the all-icons flag from the stored settings each
        // time the screen comes back to the front.
        viewModel.refreshGroupChecked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.checkAllIcons()
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPage(inductionType)
    }

    override fun showMyFolder() {
        navigate(SettingMapIconFragmentDirections.toLanraZoMapIconDetail())
    }

    override fun showSpotGroup(group: ElnoRixGroup) {
        navigate(SettingMapIconFragmentDirections.toMapIconDetail(group))
    }
}
