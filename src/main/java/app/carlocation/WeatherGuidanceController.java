package app.carlocation;

import android.content.Context;

import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import app.options.SourceOptions;
import settings.BaseStarterSetting;
import settings.FeatureToggleSetting;

/**
 * Weather guidance of the navigation: the weather loader the navigator reads forecasts through,
 * and the weather settings (BaseStarterSetting, FeatureToggleSetting) of the service. The
 * navigation session it reports to is {@link #callback}.
 */
public final class WeatherGuidanceController {

    /** The service's event listener; the service clears it on release. */
    public RouteEventListener listener;
    /** The navigation session whose guidance reads the weather; set when the session is built. */
    public NavigationSession callback;
    /** Null when the host gives no weather source. */
    public final NTOnlineWeatherLoader weatherLoader;
    public final HeaderProvider apiClient;
    public BaseStarterSetting weatherSetting = new BaseStarterSetting();
    public FeatureToggleSetting weatherConfig = new FeatureToggleSetting();

    public WeatherGuidanceController(RouteHost host, HeaderProvider apiClient) {
        this.apiClient = apiClient;
        SourceOptions options = host.getWeatherConfig();
        Context context = host instanceof RouteContext ? ((RouteContext) host).getContext() : null;
        if (options != null) {
            weatherSetting = options.decoder;
            weatherConfig = new FeatureToggleSetting(options.reader);
        }
        this.weatherLoader = options != null && options.source != null && context != null
                ? new NTOnlineWeatherLoader(context) : null;
    }

    public void setStarterSetting(AbsLibraStarterSetting setting) {
        if (setting instanceof BaseStarterSetting) {
            weatherSetting = (BaseStarterSetting) setting;
        }
    }

    public AbsLibraStarterSetting getStarterSetting() {
        return weatherSetting;
    }

    /** Keeps the switch and turns the navigator's weather guidance updates on or off with it. */
    public void setDynamicSetting(AbsLibraDynamicSetting setting) {
        if (setting instanceof FeatureToggleSetting) {
            weatherConfig = new FeatureToggleSetting((FeatureToggleSetting) setting);
            NavigationSession session = callback;
            if (session != null) {
                session.controller.guidanceManager.setWeatherGuidanceUpdateEnabled(weatherConfig.enabled);
            }
        }
    }

    public AbsLibraDynamicSetting getDynamicSetting() {
        return weatherConfig;
    }
}
