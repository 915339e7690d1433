/*
 * Supplies web request headers. Each getHeaders call takes the Lazy's RequestHeader, which is
 * created on first access, and builds the header map from the MapApi's context.
 */
package app.bike.ui2;

import com.sysazo.local.bike.infra.net.RequestHeader;

import java.util.Map;

import kotlin.Lazy;

import app.web.WebHeaderListener;

public final class RequestHeaderMap implements WebHeaderListener {
    public final Lazy headerLazy;
    public final MapApi owner;

    public RequestHeaderMap(MapApi fragment, Lazy pair) {
        this.owner = fragment;
        this.headerLazy = pair;
    }

    @Override
    public final Map getHeaders() {
        RequestHeader value = (RequestHeader) this.headerLazy.getValue();
        MapApi fragment = this.owner;
        return value.mapRequestHeader(fragment.context);
    }
}
