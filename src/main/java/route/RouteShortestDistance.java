package route;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * The shortest distance from a point to a route: the distance, which side of the route the point
 * lies on, and the nearest link of the route with the nearest point on it.
 */
public class RouteShortestDistance {

    /** 経路に対する向き */
    public enum Direction {
        RIGHT,
        LEFT,
        CENTER
    }

    private final int mDistance;
    private final Direction mDirection;
    private final int mNearLinkId;
    private final NTGeoLocation mNearLocation;

    public RouteShortestDistance(int distance, Direction direction, int nearLinkId, NTGeoLocation nearLocation) {
        mDistance = distance;
        mDirection = direction;
        mNearLinkId = nearLinkId;
        mNearLocation = nearLocation;
    }

    /** 距離 */
    public int getDistance() {
        return mDistance;
    }

    /** 経路に対する向き */
    public Direction getDirection() {
        return mDirection;
    }

    /** 一番近いリンクのID */
    public int getNearLinkId() {
        return mNearLinkId;
    }

    /** 一番近い地点 */
    public NTGeoLocation getNearLocation() {
        return mNearLocation;
    }
}
