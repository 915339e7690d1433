package guide.via

/**
 * What the guide point list's close action calls: it leaves the list and shows the map again.
 */
interface GuideListListener {
    fun showMap()
}
