/*
 * Holds one collision hit: a key string and its nearest geographic location.
 */
package map.render.gl

import com.sysazo.components.common.location.NTGeoLocation

class NearestLocationResult(val keyString: String, val nearestLocation: NTGeoLocation): CollisionResult {
}
