/*
 * Shows the my-area screen. The fragment binds a lazily built MyAreaViewModel to its layout and
 * then serves as that view model's navigator, turning its requests into navigation, a delete
 * confirmation dialog and snackbars. The view model gets the screen type from the navigation
 * arguments, two Kodein-resolved dependencies and this fragment, so it holds a reference back to
 * the fragment. The screen reports that it cannot be shown while driving.
 */
package com.sysazo.local.bike.presentation.myarea

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import app.databinding.MyAreaBinding as FragmentMyAreaBinding
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.address.AddressRegisterType
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.myarea.data.MyAreaType

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.navigateTo
import app.util8.popBackStackInternal
import app.util8.snack
import app.resource.viewBinding

class MyAreaFragment :
    DiFragment(R.layout.fragment_my_area),
    MyAreaNavigator,
    OnContentsPageHandler {

    override fun getScreenNameResId(): Int =
        R.string.label_my_area_select_from_map

    override fun canShowInDriving(): Boolean = false

    /**
     * Built on first access, which onViewCreated triggers. ViewModelProvider keeps the instance
     * keyed by class, so the factory runs only when no stored instance exists.
     */
    private val viewModel: MyAreaViewModel by lazy {
        val kodeinAware = this as KodeinAware
        // Builds the view model with its dependencies resolved from Kodein
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    val direct = kodeinAware.kodein.direct
                    modelClass.cast(
                        MyAreaViewModel(
                            MyAreaFragmentArgs.fromBundle(getArgumentsOrEmpty()).type,
                            direct.instance(),
                            direct.instance(),
                            this@MyAreaFragment
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        ViewModelProvider(this, factory)[MyAreaViewModel::class]
    }

    private val binding: FragmentMyAreaBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets the view model before updateAreaName runs, so the layout is already
        // attached when the name is refreshed.
        binding.viewModel = viewModel
        viewModel.updateAreaName()
    }

    override fun backPage() {
        popBackStackInternal()
    }

    override fun showAddressSearch(type: AddressRegisterType) {
        navigateTo(MyAreaFragmentDirections.toAddressSearch(type, R.id.fragment_my_area))
    }

    /**
     * Shows nothing when the fragment has no context, and then accept is never called. Otherwise
     * accept runs only when the user presses OK; cancel has no callback.
     */
    override fun showDeleteConfirmDialog(type: MyAreaType, accept: () -> Unit) {
        context?.let {
            val name = getString(type.nameResId)
            MaterialDialog.Builder(it).apply {
                configureDialogTheme()
                title(getString(R.string.my_area_delete_confirm_dialog_title, name))
                content(getString(R.string.my_area_delete_confirm_dialog_message, name))
                positiveText(R.string.ok)
                onPositive { _, _ -> accept() }
                negativeText(R.string.cancel)
            }.build().show()
        }
    }

    override fun showMapSelectSpot(type: MapSelectSpotType) {
        navigateTo(MyAreaFragmentDirections.toMapSelectSpot().setType(type))
    }

    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }
}
