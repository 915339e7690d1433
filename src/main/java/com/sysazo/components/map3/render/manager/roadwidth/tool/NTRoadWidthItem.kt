/*
 * Collects road-width labels and multi-segment renderers in two lists that only grow until destroy
 * empties them. The add methods and destroy are synchronized on the item. The getters return the
 * backing lists themselves, not copies, so a caller holding one sees later adds and the clearing
 * done by destroy.
 */
package com.sysazo.components.map3.render.manager.roadwidth.tool

import app.label.RoadWidthLabel
import app.roadwidth.MultiSegmentRenderer

class NTRoadWidthItem {

    private val labelList = ArrayList<RoadWidthLabel>()
    private val multiSegmentList = ArrayList<MultiSegmentRenderer>()

    /**
     * Returns the live backing list, not a snapshot.
     */
    fun getRoadWidthLabelList(): List<RoadWidthLabel> {
        return labelList
    }

    fun getRoadWidthMultiSegmentList(): List<MultiSegmentRenderer> {
        return multiSegmentList
    }

    @Synchronized
    fun addRoadWidthLabel(label: RoadWidthLabel) {
        labelList.add(label)
    }

    @Synchronized
    fun addRoadWidthLabelList(labelList: List<RoadWidthLabel>) {
        this.labelList.addAll(labelList)
    }

    @Synchronized
    fun addRoadWidthMultiSegment(multiSegment: MultiSegmentRenderer) {
        multiSegmentList.add(multiSegment)
    }

    @Synchronized
    fun addRoadWidthMultiSegmentList(multiSegmentList: List<MultiSegmentRenderer>) {
        this.multiSegmentList.addAll(multiSegmentList)
    }

    /**
     * Only clears the two lists; nothing is called on the removed labels or renderers.
     */
    @Synchronized
    fun destroy() {
        labelList.clear()
        multiSegmentList.clear()
    }
}
