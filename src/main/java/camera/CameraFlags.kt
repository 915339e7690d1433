package camera

/**
 * Which extra zoom steps the map's scale table uses (MapController.zoomToScale): the detailed
 * step at zoom 14 and the extended step at zoom 16.
 */
class CameraFlags {
    var detailEnabled: Boolean = false
    var extendedEnabled: Boolean = false
}
