package app.carlocation;

import android.content.Context;

import config.ConfigSource;

import java.util.Map;

/**
 * The request configuration the navigation library's online parts share: the route context's base URL and the headers
 * its service builds for each request.
 */
public final class HeaderProvider implements ConfigSource {

    public final Context context;
    public final String baseUrl;
    public final HeaderProvider2 service;

    public HeaderProvider(Context context, String baseUrl, HeaderProvider2 service) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.service = service;
    }

    @Override
    public String getBaseUrl() {
        return baseUrl;
    }

    @Override
    public Map<String, String> getHeaders() {
        return service.buildHeaders(context);
    }
}
