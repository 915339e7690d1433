package app.carlocation;

import app.options.ConfigBundle;
import app.options.SourceOptions;

/**
 * A route context that talks to the online services: the API base URL and request headers, the
 * GPS log (guidance) endpoint and the weather endpoint.
 */
public interface RouteHost {
    String getBaseUrl();

    HeaderProvider2 getLibraService();

    ConfigBundle getGuidanceConfig();

    SourceOptions getWeatherConfig();
}
