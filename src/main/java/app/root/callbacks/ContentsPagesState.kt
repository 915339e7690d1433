package app.root.callbacks

/**
 * What closing the contents pages above the map did (RootView.closeContentsPages).
 */
enum class ContentsPagesState {
    /** Pages above the map were popped; the map is shown again. */
    POPPED,

    /** Nothing was above the map, so nothing was popped. */
    NOT_POPPED,

    /** The pages were replaced by a new start of the graph; the caller stops there. */
    REPLACED,
}
