package app.root.callbacks

/**
 * What closing the contents pages above the map did (RootView.closeContentsPages).
 */
enum class ContentsPagesState {
    /** Pages above the map were popped; the map is shown again. */
    POPPED,

    /** Nothing was above the map, so nothing was popped. */
    NOT_POPPED,

    /** The pages were replaced by a new start of the graph, or the page shown refused to close (it asks the rider); the caller stops there. */
    REPLACED,
}
