package map.render.gl

/**
 * What a hit test found; [NearestLocationResult] is the result the collider queries return.
 */
interface CollisionResult
