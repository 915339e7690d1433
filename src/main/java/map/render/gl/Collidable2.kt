package map.render.gl

/**
 * A collidable along a line geometry.
 */
interface Collidable2 : Collidable
