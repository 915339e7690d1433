/*
 * Holds a native route result and a native guidance result, and frees both through release. Each
 * field is set to null after it is freed, so a second release, or the one run by finalize, finds
 * nothing left to free.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;

public final class NativeResultHolder {
    public NTNvRouteResult nativeRoute;
    public NTNvGuidanceResult nativeGuidance;

    public NativeResultHolder() {
    }

    /**
     * The route is freed with destroy and the guidance with release, and each may be null
     * independently.
     */
    public final void release() {
        NTNvRouteResult routeResult = this.nativeRoute;
        if (routeResult != null) {
            routeResult.destroy();
        }
        this.nativeRoute = null;
        NTNvGuidanceResult guidanceResult = this.nativeGuidance;
        if (guidanceResult != null) {
            guidanceResult.release();
        }
        this.nativeGuidance = null;
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }
}
