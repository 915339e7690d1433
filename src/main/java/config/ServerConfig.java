package config;

import com.sysazo.local.bike.infra.net.url.AppUrlDefinition;

/**
 * The server the app talks to: the base URL of the app's URL set (AppUrlDefinition picks it).
 */
public final class ServerConfig {

    private ServerConfig() {
    }

    public static String getServerUrl() {
        return AppUrlDefinition.Companion.get(AppUrlDefinition.PRO.getKey()).getUrl().getBaseUrl();
    }
}
