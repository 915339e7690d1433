/*
 * Supplies the HTTP headers that the web layer asks for, as a WebHeaderListener. The RequestHeader
 * is not touched until the first getHeaders call resolves the Lazy. Each call then maps the
 * headers again using the root activity that the holder returns at that moment.
 */
package app.map.control;

import com.sysazo.local.bike.infra.net.RequestHeader;

import java.util.Map;

import kotlin.Lazy;

import web.WebHeaderListener;

public final class HeaderProvider implements WebHeaderListener {

    public final Lazy requestHeader;
    public final RootActivityHolder config;

    public HeaderProvider(
        final RootActivityHolder config,
        final Lazy requestHeader
    ) { this.requestHeader = requestHeader; this.config = config; }

    @Override public final Map getHeaders() {
        return ((RequestHeader) requestHeader.getValue()).mapRequestHeader(config.getRootActivity());
    }

}
