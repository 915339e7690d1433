package com.sysazo.components.routesearch.route;

import java.io.Serializable;

/**
 * A position on a route: the sub-route, the link within it and the coordinate within the link.
 * A new position is empty (-1 everywhere) until set.
 */
public class NTRoutePosition implements Serializable {
    private long mSubRouteIndex = -1;
    private long mLinkIndex = -1;
    private long mCoordIndex = -1;

    public NTRoutePosition() {
    }

    public void set(long subRouteIndex, long linkIndex, long coordIndex) {
        mSubRouteIndex = subRouteIndex;
        mLinkIndex = linkIndex;
        mCoordIndex = coordIndex;
    }

    public void set(NTRoutePosition position) {
        set(position.mSubRouteIndex, position.mLinkIndex, position.mCoordIndex);
    }

    public long getSubRouteIndex() {
        return mSubRouteIndex;
    }

    public long getLinkIndex() {
        return mLinkIndex;
    }

    public long getCoordIndex() {
        return mCoordIndex;
    }

    /**
     * True while any index is unset (negative).
     */
    public boolean isEmpty() {
        return mSubRouteIndex < 0 || mLinkIndex < 0 || mCoordIndex < 0;
    }
}
