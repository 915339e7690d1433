/*
 * Shows the group drive map on top of the shared compound-map screen and binds a view model into
 * the layout. Back requests reach this fragment in one path: onClickBack on the view model calls
 * the GroupDriveShowMapNavigator interface, which this fragment implements with backPage. backPage
 * pops the back stack and restores the map's earlier condition.
 */
package com.sysazo.local.bike.presentation.groupdrive.map

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.resource.viewBinding
import com.sysazo.local.bike.R
import app.databinding.GroupDriveShowMapBindingBase as GroupDriveShowMapFragmentBinding
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import org.kodein.di.KodeinAware
import org.kodein.di.direct

class GroupDriveShowMapFragment : CompoundMapFragment(R.layout.group_drive_show_map_fragment),
    GroupDriveShowMapNavigator {

    private val binding by viewBinding<GroupDriveShowMapFragmentBinding>()

    /**
     * Created lazily on first access, when the fragment is attached; ViewModelProvider then
     * returns the same instance for this fragment owner, pointed at this fragment.
     */
    private val viewModel: GroupDriveShowMapViewModel by lazy {
        // The cast runs when the lazy block runs, outside runCatching, so a non-KodeinAware host
        // fails with ClassCastException rather than the factory's IllegalArgumentException.
        val kodeinAware = this as KodeinAware
        // Factory that builds the view model inside the fragment's Kodein container
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    with(kodeinAware.kodein.direct) {
                        modelClass.cast(
                            GroupDriveShowMapViewModel(
                                navigator = this@GroupDriveShowMapFragment
                            )
                        )
                    }
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // When the provider returns an instance it already stores, such as one kept across
        // recreation, the factory is not called. This reassignment is what points navigator at the
        // current fragment.
        ViewModelProvider(this, factory)[GroupDriveShowMapViewModel::class.java].also { it.navigator = this }
    }

    override fun isRestoreDirection(): Boolean = true

    override fun isRestoreLocation(): Boolean = true

    override fun getScreenNameResId(): Int = R.string.label_group_drive_map

    override fun initMapCondition() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is normally the first access, so the lazy view model is created here.
        binding.setViewModel(viewModel)
    }

    override fun backPage() {
        // Reached through the view model's onClickBack via the navigator.
        popBackStackWithRestoreMapCondition()
    }

}
