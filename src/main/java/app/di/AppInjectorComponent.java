package app.di;

import app.action.EmergencyCallScreen;
import car.auto.AutoSettingsScreen;
import app.bike.ui2.DorveRenController;
import app.di2.AnalyticsUserPropertyProvider;
import app.di2.EmergencyCallButtonStateProvider;
import app.di2.ReferenceHolder;

/**
 * This class is abstract and declares nothing itself. A concrete subclass must implement every
 * method of every listed interface. dagger.hilt.internal.GeneratedComponent is shared with FragmentInjectorComponent,
 * ComponentBase2 and DorveRenServiceInjector.
 */
public abstract class AppInjectorComponent implements
                                           DorveRenController.DorveRenUseCaseProvider,
                                           EmergencyCallScreen.ViewModelEntryPoint,
                                           AutoSettingsScreen.ViewModelOwner,
                                           AppInitializer,
                                           AnalyticsUserPropertyProvider,
                                           EmergencyCallButtonStateProvider,
                                           ReferenceHolder,
                                           com.sysazo.auto.manager.libra.AutoLibraManager.AutoLibraManagerEntryPoint,
                                           com.sysazo.auto.manager.AutoMassTouringManager.AutoMassTouringManagerEntryPoint,
                                           com.sysazo.auto.screen.navigation.NavigationScreen.NavigationScreenEntryPoint,
                                           com.sysazo.auto.screen.settings.AutoSettingsScreen.SettingsViewModelEntryPoint,
                                           com.sysazo.auto.screen.emergency.AutoEmergencyCallScreen.AutoEmergencyCallViewModelEntryPoint,
                                           dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
                                           dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                                           dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
                                           dagger.hilt.internal.GeneratedComponent {

}
