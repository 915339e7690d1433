/*
 * Hosts the map settings screen. onCreate builds a SettingMapViewModel through a custom factory,
 * passing this fragment as its SettingMapNavigator along with three injected dependencies.
 * onCreateView and onConfigurationChanged then bind that model to a SettingMapBinding layout. The
 * view model calls back through the navigator methods to open single-choice dialogs for enum
 * settings, navigate to sub-screens, or show snackbars. Every dialog lists an enum's values in
 * declaration order, so an entry's ordinal serves both as the preselected row and as the key for
 * mapping the chosen row back to a value.
 */
package com.sysazo.local.bike.presentation.setting.map

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.MapDirection
import com.sysazo.local.bike.data.setting.MapFontSize
import com.sysazo.local.bike.data.setting.MapGasPrice
import com.sysazo.local.bike.data.setting.MapPaletteMode
import com.sysazo.local.bike.data.setting.ElnoRixSize
import com.sysazo.local.bike.data.setting.MapZoomLevel
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.DiFragment
import com.sysazo.local.bike.presentation.member.navigateToMemberPage
import com.sysazo.local.bike.usecase.ApplicationInformationUseCase
import app.databinding.SettingMapBinding
import org.kodein.di.direct
import org.kodein.di.instance
import app.util8.clearRecyclerAdapters
import app.util8.configureDialogTheme
import app.util8.disposeComposeViews
import app.util8.getMapDirectionStringRes
import app.util8.showSafely as showDialog
import app.util8.snack

class SettingMapFragment : DiFragment(), SettingMapNavigator {

    /**
     * Assigned in onCreate; onCreateView and onConfigurationChanged read it, so neither may run
     * before onCreate or they throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingMapViewModel
    private val appInfoUseCase by instance<ApplicationInformationUseCase>()

    override fun getScreenNameResId(): Int =
        R.string.label_setting_map

    override fun backPage() {
        findNavController().popBackStack()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuild the layout so it picks up the new configuration
        (view as ViewGroup).apply {
            // The Compose views and recycler adapters are torn down before removeAllViews, while
            // the old children are still attached under this group and can be found.
            disposeComposeViews()
            clearRecyclerAdapters()
            removeAllViews()
            // attachToRoot is true, so the new layout is added straight into the existing root
            // view rather than returned for the framework to attach.
            val binding = SettingMapBinding.inflate(layoutInflater, this, true)
            binding.viewModel = viewModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved once here; the factory reuses this handle for all three constructor arguments.
        val directDi = direct
        val factory = object : ViewModelProvider.Factory {
            // modelClass is ignored when building, so requesting any class other than
            // SettingMapViewModel fails in cast. runCatching also catches constructor or lookup
            // failures, and all of these are rethrown as IllegalArgumentException with the cause
            // kept.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                runCatching {
                    modelClass.cast(
                        SettingMapViewModel(
                            this@SettingMapFragment,
                            directDi.instance(),
                            directDi.instance(),
                            directDi.instance()
                        )
                    )
                }.getOrElse { throw IllegalArgumentException("failed to create the ViewModel, check the Target type.", it) }
        }
        // The factory runs only when this fragment's ViewModelStore has no SettingMapViewModel
        // yet; otherwise the stored instance is returned.
        viewModel = ViewModelProvider(this, factory)[SettingMapViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = SettingMapBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Applies the bound values at once, so the returned view is filled in before it is first
        // drawn.
        binding.executePendingBindings()
        return binding.root
    }

    override fun showGasPriceTypeDialog(currentSetting: MapGasPrice?) {
        // Returns without showing anything when the fragment is not attached to a context.
        val activity = context ?: return
        val items = ArrayList<String>().apply {
            for (it in MapGasPrice.values()) {
                add(activity.getString(it.displayResId))
            }
        }
        // -1 means no row is preselected; with a setting of, say, ordinal 2, the third row starts
        // checked.
        var selectedIndex = -1
        if (currentSetting != null) {
            selectedIndex = currentSetting.ordinal
        }
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_gas_price_type_title)
            .items(items)
            .itemsCallbackSingleChoice(selectedIndex) { _, _, index, _ ->
                MapGasPrice.values().getOrNull(index)?.let { viewModel.setGasPriceType(it) }
                // Returning true accepts the choice. getOrNull skips the view model update when no
                // row was picked and index is -1.
                true
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .build()
            .showDialog()
    }

    override fun showMapColorDialog(currentSetting: MapPaletteMode) {
        val activity = context ?: return
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_map_color_title)
            .apply {
                // Built from entries, so row i is the label of the entry whose ordinal is i,
                // matching both the preselection and the lookup below.
                val list = MapPaletteMode.entries.map { activity.getString(it.displayResId) }
                items(list)
                // Called on OK only, so cancel and back keep the colour the dialog opened with. An
                // index outside the entries, such as -1, falls back to AUTO instead of throwing.
                itemsCallbackSingleChoice(currentSetting.ordinal) { _, _, index, _ ->
                    val chosen = MapPaletteMode.entries.getOrElse(index) { MapPaletteMode.AUTO }
                    viewModel.setMapColor(chosen)
                    true
                }
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .build()
            .showDialog()
    }

    override fun showMapDirectionStartNaviDialog(currentSetting: MapDirection) {
        val activity = context ?: return
        val items = ArrayList<String>().apply {
            for (it in MapDirection.values()) {
                add(activity.getString(it.getMapDirectionStringRes()))
            }
        }
        // currentSetting is non-null here, so a row always starts selected. The chosen index maps
        // back through the same values() order the labels came from.
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_map_direction_title)
            .items(items)
            .itemsCallbackSingleChoice(currentSetting.ordinal) { _, _, which, _ ->
                viewModel.setMapDirectionStartNavi(MapDirection.values()[which])
                true
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .build()
            .showDialog()
    }

    override fun showMapFontSizeDialog(currentSetting: MapFontSize?) {
        val activity = context ?: return
        val items = ArrayList<String>().apply {
            for (it in MapFontSize.values()) {
                add(activity.getString(it.displayResId))
            }
        }
        // A null setting gives -1, which shows the list with nothing checked.
        val selectedIndex = currentSetting?.ordinal ?: -1
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_map_font_size_title)
            .items(items)
            .itemsCallbackSingleChoice(selectedIndex) { _, _, which, _ ->
                MapFontSize.values().getOrNull(which)?.let { viewModel.setMapFontSize(it) }
                true
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .build()
            .showDialog()
    }

    override fun showMapIconSetting() {
        findNavController().navigate(SettingMapFragmentDirections.toSettingMapIcon())
    }

    override fun showMapIconSizeDialog(currentSetting: ElnoRixSize?) {
        val activity = context ?: return
        // This dialog has only an OK button. Its labels come from the fragment's getString, not
        // from activity.
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_spot_icon_size_title)
            .items(ElnoRixSize.values().map { getString(it.displayResId) })
            .itemsCallbackSingleChoice(
                currentSetting?.ordinal ?: -1
            ) { _, _, which, _ ->
                ElnoRixSize.values().getOrNull(which)?.let { viewModel.setSpotIconSize(it) }
                true
            }
            .positiveText(R.string.ok)
            .build()
            .showDialog()
    }

    override fun showMapZoomLevel(currentSetting: MapZoomLevel?) {
        val activity = context ?: return
        val items = ArrayList<String>().apply {
            for (it in MapZoomLevel.values()) {
                add(activity.getString(it.displayResId))
            }
        }
        // Same ordinal and -1 scheme as the font size dialog, applied to MapZoomLevel.
        val selectedIndex = currentSetting?.ordinal ?: -1
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_map_zoom_level_title)
            .items(items)
            .itemsCallbackSingleChoice(selectedIndex) { _, _, which, _ ->
                MapZoomLevel.values().getOrNull(which)?.let { viewModel.setMapZoomLevel(it) }
                true
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .build()
            .showDialog()
    }

    override fun showMemberItemAnnounce() {
        // Shows a fixed announcement through the same snack helper used by snack below.
        view.snack(R.string.setting_announce_member_item)
    }

    override fun showMemberPage(type: MemberPageInductionType) {
        // Passes the induction type through unchanged to the shared member-page navigation helper.
        navigateToMemberPage(type)
    }

    override fun showMyLocationIcon() {
        findNavController().navigate(SettingMapFragmentDirections.toSettingMapMyLocation())
    }

    override fun showTrafficRoadTypeDialog(currentSetting: TrafficRoadTypeFilter?) {
        val activity = context ?: return
        val items = ArrayList<String>().apply {
            for (it in TrafficRoadTypeFilter.values()) {
                add(activity.getString(it.displayResId))
            }
        }
        // A null filter leaves every row unchecked; an OK press with no selection then changes
        // nothing, because of getOrNull.
        val selectedIndex = currentSetting?.ordinal ?: -1
        MaterialDialog.Builder(activity).apply { configureDialogTheme() }
            .title(R.string.setting_map_traffic_road_type_title)
            .items(items)
            .itemsCallbackSingleChoice(selectedIndex) { _, _, which, _ ->
                TrafficRoadTypeFilter.values().getOrNull(which)?.let { viewModel.setTrafficRoadType(it) }
                true
            }
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .build()
            .showDialog()
    }

    override fun snack(messageResId: Int) {
        // Lets the view model show any string resource as a snackbar on this fragment's root view.
        view.snack(messageResId)
    }
}
