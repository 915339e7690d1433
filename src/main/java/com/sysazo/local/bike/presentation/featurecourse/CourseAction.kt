package com.sysazo.local.bike.presentation.featurecourse

import app.telriro.FollowHighwayNaviComponents

/**
 * Kind 2 is the end of a scroll of the follow-highway screen's guide point list: the selection is
 * set again to the next guide point not yet passed (updateIndex notifies even when the index is
 * unchanged, so the list returns to it). No caller passes another kind.
 */
internal class CourseAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as FollowHighwayNaviComponents).guidePointList.updateIndex()
            else -> throw IllegalArgumentException("CourseAction kind $kind")
        }
    }
}
