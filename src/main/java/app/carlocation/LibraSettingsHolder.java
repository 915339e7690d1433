package app.carlocation;

import android.database.Observable;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import settings.DefaultDynamicSetting;
import settings.RecommendSpotStarterSetting;

/**
 * Recommend-spot guidance settings of the navigation (RecommendSpotStarterSetting,
 * DefaultDynamicSetting). The starter setting is handed to the navigator's guidance engine of the
 * session in {@link #controller}. The holder observes itself through {@link #observable} from
 * construction until the service's release unregisters it.
 */
public final class LibraSettingsHolder {

    public static final class Observers extends Observable<LibraSettingsHolder> {
    }

    public final Observers observable = new Observers();
    /** The navigation session whose guidance takes these settings; set when the session is built. */
    public NavigationSession controller;
    public RecommendSpotStarterSetting starterSetting = new RecommendSpotStarterSetting();
    public DefaultDynamicSetting dynamicSetting = new DefaultDynamicSetting();

    public LibraSettingsHolder() {
        observable.registerObserver(this);
    }

    public void setStarterSetting(AbsLibraStarterSetting setting) {
        if (setting instanceof RecommendSpotStarterSetting) {
            starterSetting = new RecommendSpotStarterSetting((RecommendSpotStarterSetting) setting);
            NavigationSession session = controller;
            if (session != null) {
                session.controller.guidanceManager.setRecommendSpotGuidanceSpeechSetting(starterSetting.speechSetting);
            }
        }
    }

    public AbsLibraStarterSetting getStarterSetting() {
        return starterSetting;
    }

    public void setDynamicSetting(AbsLibraDynamicSetting setting) {
        if (setting instanceof DefaultDynamicSetting) {
            dynamicSetting = new DefaultDynamicSetting((DefaultDynamicSetting) setting);
        }
    }

    public AbsLibraDynamicSetting getDynamicSetting() {
        return dynamicSetting;
    }
}
