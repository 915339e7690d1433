package car.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mapnavi.NaviApi
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.AndroidAutoSettingRepository
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.presentation.fenmetia.result.FenmeTiaAutoSwitchListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.KodeinTrigger
import org.kodein.di.generic.instance

class AutoSettingsScreen(
    carContext: CarContext,
    val naviApi: NaviApi,
    override val kodein: Kodein
) : Screen(carContext), KodeinAware {

    internal interface ViewModelOwner {
        fun getViewModel(): EmergencyCallViewModel2
    }

    /**
     * Any context and no trigger, so the `by instance()` properties resolve on first access.
     */
    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override val kodeinTrigger: KodeinTrigger?
        get() = null

    private val naviSettingRepository: NavigationSettingRepository by instance()

    val androidAutoSettingRepository: AndroidAutoSettingRepository by instance()

    /**
     * Lazy, so the entry-point lookup first runs when the init coroutine starts collecting.
     */
    private val viewModel: EmergencyCallViewModel2 by lazy {
        val viewModelProvider =
            ViewModelProvider(carContext)
        viewModelProvider()
    }

    /**
     * Assigned in init before any template request, so onGetTemplate never reads it uninitialized.
     */
    private lateinit var state: AutoSettingsState

    init {
        state = AutoSettingsState.Loading
        // Rebuild the template whenever a new state arrives while the screen is started.
        lifecycleScope.launch {
            // Collection runs only while the screen is started and restarts on each return to
            // STARTED; every emission replaces the state and requests a new template.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collectLatest {
                        state = it
                        invalidate()
                    }
            }
        }
    }

    override fun onGetTemplate(): Template {
        val listTemplate = ListTemplate.Builder()
        listTemplate.setTitle(carContext.getString(R.string.auto_settings_title))
        listTemplate.setHeaderAction(Action.BACK)
        // Local copy of the mutable property so the branches can smart-cast to Loaded.
        when (val state = state) {
            is AutoSettingsState.Loading -> {
                listTemplate.setLoading(true)
            }

            is AutoSettingsState.Loaded -> {
                listTemplate.setLoading(false)

                val actionStripBuilder = ActionStrip.Builder()
                actionStripBuilder.addAction(
                    Action.Builder().apply {
                        setTitle(carContext.getString(R.string.finish_app))
                        setOnClickListener(
                            FinishAppClickListener(this@AutoSettingsScreen)
                        )
                    }.build()
                )
                listTemplate.setActionStrip(actionStripBuilder.build())

                // The emergency section exists only for safety members; everyone else sees no SOS
                // row at all.
                if (state.isSafetyMember) {
                    val sos = Row.Builder().apply {
                        setImage(CarIcon.ALERT)
                        setTitle(carContext.getString(R.string.auto_emergency_call_title))
                        addText(
                            if (state.isRegistered) {
                                carContext
                                    .getString(
                                        R.string.auto_emergency_call_phone_label,
                                        state.phoneNumber
                                    )
                            } else {
                                carContext.getString(R.string.emergency_call_not_registered_message)
                            }
                        )
                        // The row is disabled without a registered number, and the listener
                        // repeats the same check.
                        setEnabled(state.isRegistered)
                        setOnClickListener(
                            SosClickListener(state, this@AutoSettingsScreen)
                        )
                    }.build()
                    listTemplate.addSectionedList(
                        SectionedItemList.create(
                            ItemList.Builder().addItem(sos).build(),
                            carContext.getString(R.string.auto_emergency_section_title)
                        )
                    )
                }

                // Routing means a guidance is running (a route exists and the destination is not
                // yet reached); after arrival, the list behaves as if idle.
                val isRouting = naviApi.isNavigating()
                // The ride-mode row is offered only when not routing.
                if (!isRouting) {

                    val isRideModeOn = naviApi.isNotSaveDataMode

                    val ridemode = Row.Builder().apply {
                        setTitle(carContext.getString(R.string.auto_setting_ride_mode_title))
                        addText(
                            if (isRideModeOn) {
                                carContext.getString(R.string.auto_ride_mode_explanation)
                            } else {
                                carContext.getString(R.string.auto_ride_mode_unavailable_data_save)
                            }
                        )
                        setToggle(
                            Toggle.Builder(FenmeTiaAutoSwitchListener(this@AutoSettingsScreen)).apply {
                                // Shows as checked only when ride mode is on, so a disabled toggle
                                // never appears checked even if auto-switch is saved as on.
                                setChecked(isRideModeOn && naviSettingRepository.isAutoSwitchRideMode())
                                setEnabled(isRideModeOn)
                            }.build()
                        )
                    }.build()
                    listTemplate.addSectionedList(
                        SectionedItemList.create(
                            ItemList.Builder().addItem(ridemode).build(),
                            carContext.getString(R.string.auto_settings_section_map)
                        )
                    )
                }

                listTemplate.addSectionedList(
                    SectionedItemList.create(
                        ItemList.Builder().apply {
                            // The remove-via row appears only while routing; the highway-guide row
                            // below is always present.
                            if (isRouting) {
                                addItem(
                                    Row.Builder().apply {
                                        setTitle(carContext.getString(R.string.auto_remove_next_via_title))
                                        val hasVia = naviApi.hasViaSpot()
                                        if (!hasVia) {
                                            addText(
                                                carContext.getString(R.string.auto_via_not_setting_message)
                                            )
                                        }
                                        // hasVia is read once when the row is built;
                                        // RemoveViaClickListener checks it again when tapped.
                                        setEnabled(hasVia)
                                        setOnClickListener(RemoveViaClickListener(this@AutoSettingsScreen))
                                    }.build()
                                )
                            }

                            addItem(
                                Row.Builder().apply {
                                    setTitle(carContext.getString(R.string.auto_setting_guide_list_title))
                                    setToggle(
                                        Toggle.Builder(
                                            HighwayGuideToggleListener(this@AutoSettingsScreen)
                                        ).apply {
                                            setChecked(androidAutoSettingRepository.isShowHighwayGuideList())
                                        }.build()
                                    )
                                }.build()
                            )
                        }.build(),
                        carContext.getString(R.string.auto_settings_section_navigation)
                    )
                )
            }
        }
        return listTemplate.build()
    }
}
