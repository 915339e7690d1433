/*
 * Shows a map on which the user picks a spot, with the logic in MapSelectSpotViewModel and this
 * fragment acting as its navigator for dialogs, messages and page changes. The view model is built
 * lazily from the navigation arguments, Kodein use cases, an activity-scoped RouteSpotHolder, the
 * inherited map state controller and this fragment itself. It is first touched by whichever of
 * handler(), initMapCondition() or onViewCreated() runs first. Forward navigation and going back
 * go through superclass helpers whose names mark them as restoring the map condition; the two
 * choice dialogs report the user's pick back through callbacks.
 */
package com.sysazo.local.bike.presentation.mapselectspot

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.data.route.RoadCategory
import com.sysazo.local.bike.data.touringroad.TouringRoadItem
import app.databinding.MapSelectSpotBinding as FragmentMapSelectSpotBinding
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.OnContentsPageHandler
import com.sysazo.local.bike.presentation.OnMapEventHandler
import com.sysazo.local.bike.presentation.OnMapEventHandlerDelegator
import com.sysazo.local.bike.presentation.compoundmap.CompoundMapFragment
import com.sysazo.local.bike.presentation.mapselectspot.data.MapSelectSpotType
import com.sysazo.local.bike.presentation.routesearch.top.RouteSpotHolder
import com.sysazo.local.bike.usecase.AddressUseCase
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import com.sysazo.local.bike.usecase.RoadTypeUseCase
import com.sysazo.local.bike.usecase.RouteSpotUseCase
import com.sysazo.local.bike.usecase.TouringRoadUseCase
import app.map.ui2.MapDirectionViewModel
import org.kodein.di.direct
import org.kodein.di.generic.instance
import app.resource.viewBinding
import app.settings.MapSettingsStore
import app.util8.configureDialogTheme
import app.util8.getArgumentsOrEmpty
import app.util8.showMaterialDialog as showDefaultDialog
import app.util8.snack

class MapSelectSpotFragment : CompoundMapFragment(R.layout.fragment_map_select_spot),
    MapSelectSpotNavigator,
    OnContentsPageHandler, OnMapEventHandlerDelegator {

    override fun getScreenNameResId(): Int = R.string.label_from_map_select

    private val binding by viewBinding<FragmentMapSelectSpotBinding>()

    override fun canShowInDriving(): Boolean = false

    // The view model is created through a factory that resolves its dependencies from Kodein
    private val viewModel: MapSelectSpotViewModel by lazy {
        // The factory ignores which class is asked for except to cast the result, so a request for
        // any other class throws inside runCatching and is rethrown as the wrapped exception
        // below.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any exception in this block (missing arguments, a type that is not
                // MapSelectSpotType, a failed Kodein lookup, a detached activity) surfaces
                // as one IllegalArgumentException with its cause.
                val created = runCatching {
                    val direct = kodein.direct
                    val args = MapSelectSpotFragmentArgs.fromBundle(getArgumentsOrEmpty())
                    val type = args.type as MapSelectSpotType
                    val location = args.centerLocation
                    val activity = requireActivity()
                    // Fetched from the activity's provider, so every fragment of the same activity
                    // that asks for RouteSpotHolder this way shares one instance with this view
                    // model.
                    val spotViewModel = ViewModelProvider(activity).get<RouteSpotHolder>()

                    modelClass.cast(
                        MapSelectSpotViewModel(
                            type,
                            location,
                            direct.instance<AddressUseCase>(),
                            direct.instance<RouteSpotUseCase>(),
                            direct.instance<MyDataUseCase>(),
                            direct.instance<MapSettingUseCase>(),
                            direct.instance<MemberUseCase>(),
                            direct.instance<RoadTypeUseCase>(),
                            direct.instance<TouringRoadUseCase>(),
                            spotViewModel,
                            mapStateController,
                            MapDirectionViewModel(MapSettingsStore(requireContext())),
                            this@MapSelectSpotFragment,
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
                return created
            }
        }
        // Scoped to this fragment's store, so later lookups return the same view model instead of
        // running the factory again; the first access needs the fragment attached, because the
        // factory calls requireActivity() and requireContext().
        ViewModelProvider(this@MapSelectSpotFragment, factory).get<MapSelectSpotViewModel>()
    }

    /**
     * Map events go to the view model; reading it here can be what triggers the lazy creation.
     */
    override fun handler(): OnMapEventHandler? = viewModel

    override fun initMapCondition() {
        viewModel.initMapCondition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the layout's binding expressions the view model to read from.
        binding.viewModel = viewModel

        viewModel.updateVicsTimeDisplay()
    }

    override fun backPage() {
        popBackStackWithRestoreMapCondition()
    }

    override fun backToMyArea() {
        // Unlike backPage, this pops back to the my-area destination rather than just one step.
        popBackStackWithRestoreMapCondition(R.id.fragment_my_area)
    }

    override fun showSelectRoadCategory(selected: (RoadCategory) -> Unit) {
        showDefaultDialog(true) {
            title(R.string.select_road_category)
            // Categories without a display string are dropped before building the list, so a
            // dialog index maps straight into this filtered list: with values A (no string), B, C
            // the dialog shows B and C, and index 1 selects C.
            val categories = RoadCategory.values().filter { it.displayResId != null }
            items(categories.map { category -> category.displayResId?.let { getString(it) } })
            negativeText(R.string.cancel)
            itemsCallback { _, _, index, _ ->
                selected(categories[index])
            }
        }
    }

    override fun showSelectExcludeTunnel(isExcludeTunnel: (Boolean) -> Unit) {
        showDefaultDialog(true) {
            title(R.string.select_road_category)
            items(
                getString(R.string.select_ground),
                getString(R.string.select_tunnel),
            )
            negativeText(R.string.cancel)
            // The first item (ground) reports true for excluding tunnels and the second (tunnel)
            // reports false; the callback runs only when an item is picked.
            itemsCallback { _, _, which, _ ->
                isExcludeTunnel(which == 0)
            }
        }
    }

    override fun showMemberPage(inductionType: MemberPageInductionType) {
        navigateToMemberPageWithRestoreMapCondition(inductionType)
    }

    override fun showRegisterConfirmDialog(targetNameRes: Int, addressName: String, accept: () -> Unit) {
        // With no context, as when the fragment is detached, no dialog is shown and accept never
        // runs.
        context?.let { context ->
            val registerName = getString(targetNameRes)
            // The format string receives the target's display name first and the address name
            // second; the title reuses the same target name.
            val message = getString(R.string.map_select_register_message_message, registerName, addressName)
            MaterialDialog.Builder(context).apply {
                configureDialogTheme()
                title(getString(R.string.map_select_register_title_suffix, registerName))
                content(message)
                positiveText(R.string.ok)
                // The action runs only on the positive button; cancelling or dismissing leaves it
                // uncalled.
                onPositive { _, _ -> accept() }
                negativeText(R.string.cancel)
            }.build().show()
        }
    }

    override fun showRouteSearchTop() {
        navigateWithRestoreMapCondition(MapSelectSpotFragmentDirections.toRouteSearchTop())
    }

    override fun showSpotDetail(spot: Spot) {
        navigateWithRestoreMapCondition(MapSelectSpotFragmentDirections.toSpotDetail(spot))
    }

    override fun showTouringRoadDetail(item: TouringRoadItem) {
        navigateWithRestoreMapCondition(MapSelectSpotFragmentDirections.toTouringRoadDetail(item))
    }

    /**
     * Shows the message on this fragment's root view.
     */
    override fun snack(messageResId: Int) {
        view.snack(messageResId)
    }

}
