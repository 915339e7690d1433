package com.sysazo.components.routesearch.route;

import java.io.Serializable;

/**
 * 交差点ウェイポイントの情報. The route search sends the intersection ID for the spot.
 */
public class NTIntersectionPointData implements Serializable {
    private final int mIntersectionId;

    public NTIntersectionPointData(int intersectionId) {
        mIntersectionId = intersectionId;
    }

    public int getIntersectionId() {
        return mIntersectionId;
    }
}
