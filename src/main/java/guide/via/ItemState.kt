package guide.via

/**
 * What the guide point list's open action calls: it switches the layout to the guide list.
 */
interface ItemState {
    fun run()
}
