package app.util4

/**
 * A map mesh at one tile zoom level: the key of the mesh data loaded, cached and drawn per zoom
 * level. Equal mesh code and zoom level make equal keys.
 */
data class MeshPaletteLevel(val mesh: String, val zoomLevel: Int)
