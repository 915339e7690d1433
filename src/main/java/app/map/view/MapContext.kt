package app.map.view

import com.sysazo.components.common.location.NTGeoRect

/**
 * The owner a NavigationHolder points back to: it holds the search frame, the map area a search
 * covers. MarkerLayer counts a callout whose area meets the frame as inside it.
 */
class MapContext(@JvmField val searchFrame: NTGeoRect)
