/*
 * Reads a course id and two flags from the device URI at construction and, in action, turns them
 * into FeatureCourseDetailFragment args.
 */
package com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem

import android.net.Uri

import androidx.fragment.app.Fragment

import com.sysazo.local.bike.R
import com.sysazo.local.bike.presentation.featurecourse.FeatureCourseDetailFragmentArgs
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.NativeContentsDeviceActionItem

import app.map.control.MapController

class FeatureCourseDeviceActionItem(actionUri: Uri) :
    NativeContentsDeviceActionItem() {

    private val courseId = actionUri.getQueryParameter(QUERY_COURSE_ID)
    /**
     * Only the text "true", in any letter case, becomes true; a missing or other value gives
     * false.
     */
    private val isNaviFree = actionUri.getQueryParameter(QUERY_IS_NAVI_FREE)?.toBoolean() == true
    private val isFerry = actionUri.getQueryParameter(QUERY_IS_FERRY)?.toBoolean() == true

    override val destinationId: Int = R.id.fragment_feature_course_detail

    override fun action(currentFragment: Fragment, mapStateController: MapController) {

        // A missing or blank id leaves args unset, since the detail args builder takes the id.
        if (courseId.isNullOrBlank()) {
            return
        }

        // courseId is smart-cast to a non-null String here after the isNullOrBlank check.
        args = FeatureCourseDetailFragmentArgs.Builder(courseId)
            .setIsNaviFree(isNaviFree)
            .setIsFerry(isFerry)
            .build()
            .toBundle()
    }

    companion object {
        private const val QUERY_COURSE_ID = "id"
        private const val QUERY_IS_NAVI_FREE = "isnavifree"
        private const val QUERY_IS_FERRY = "isferry"
    }
}
