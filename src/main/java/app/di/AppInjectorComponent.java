package app.di;

import com.sysazo.auto.AutoSession;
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
                                           AutoSession.SessionEntryPoint,
                                           DorveRenController.DorveRenUseCaseProvider,
                                           EmergencyCallScreen.ViewModelOwner,
                                           AutoSettingsScreen.ViewModelOwner,
                                           AppInitializer,
                                           AnalyticsUserPropertyProvider,
                                           EmergencyCallButtonStateProvider,
                                           ReferenceHolder,
                                           gw.a_2.a_3,
                                           dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
                                           dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
                                           dagger.hilt.internal.GeneratedComponent {

}
