/*
 * Shows the icon detail screen for a group passed in the navigation arguments. onCreate builds the
 * ViewModel through a custom factory that also creates the adapter, and sets the toolbar title.
 * onCreateView inflates the layout and attaches that adapter to the list. viewModel is assigned
 * only when a group argument is present, and onCreateView reads it. The screen therefore needs
 * that argument before its view is created.
 */
package com.sysazo.local.bike.presentation.setting.mapicon.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import app.databinding.SettingMapIconDetailBindingBase as SettingMapIconDetailBinding
import org.kodein.di.instance
import recyclerview.DividerDecoration

class SettingMapIconDetailFragment : DiFragment(), SettingMapIconDetailNavigator {
    private val mapSettingUseCase: MapSettingUseCase by instance()
    private val memberUseCase: MemberUseCase by instance()
    private lateinit var viewModel: SettingMapIconDetailViewModel

    override fun getScreenNameResId(): Int? = R.string.label_setting_map_icon_detail
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The group may be absent. In that case no ViewModel is built and the lateinit field stays
        // unset.
        arguments?.let { SettingMapIconDetailFragmentArgs.fromBundle(it).group }?.also { group ->
            val factory = object : ViewModelProvider.Factory {
                // The factory always builds this one ViewModel type. A cast failure for any other
                // requested class is rethrown as IllegalArgumentException.
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    runCatching {
                        modelClass.cast(
                            SettingMapIconDetailViewModel(
                                navigator = this@SettingMapIconDetailFragment,
                                adapter = SettingMapIconDetailAdapter(mapSettingUseCase, group.details),
                            )
                        )
                    }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
            }
            // On re-creation the provider returns the existing ViewModel without calling the
            // factory, so the adapter and its checked states survive. The title is still set on
            // every onCreate.
            viewModel = ViewModelProvider(this, factory)[SettingMapIconDetailViewModel::class.java]
                .also { it.title.set(requireContext().getString(group.nameId)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<SettingMapIconDetailBinding>(
            inflater,
            R.layout.fragment_setting_map_icon_detail,
            container,
            false
        ).apply {
            setViewModel(this@SettingMapIconDetailFragment.viewModel)
            with(list) {
                adapter = this@SettingMapIconDetailFragment.viewModel.adapter
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                addItemDecoration(DividerDecoration(requireContext(), R.dimen.divider_padding_left_38))
            }
            executePendingBindings()
        }.root
    }

    /**
     * Toolbar back action. It pops to the previous destination.
     */
    override fun backPage() {
        findNavController().navigateUp()
    }
}
