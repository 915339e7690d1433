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
 * method of every listed interface. mw.a_2 is shared with FragmentInjectorComponent,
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
                                           jw.c_2.a_2,
                                           jw.g_2.a_2,
                                           mw.a_2 {

}
