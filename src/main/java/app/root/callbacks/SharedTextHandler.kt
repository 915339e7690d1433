/*
 * Turns text shared from a map app into an action item for onResult. When a search word is
 * extracted, the contents pages are closed and the view model is marked as shared-from-map. A word
 * starting with latlon: becomes a spot detail item for those coordinates, named spotName. Any
 * other word becomes a search result item. When no search word is found, nothing happens.
 */
package app.root.callbacks

import app.util8.toCoord
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.local.bike.activity.root.RootViewModel
import com.sysazo.local.bike.presentation.webview.deviceaction.ShareFromGMap
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.FenmeTiaResultDeviceActionItem
import com.sysazo.local.bike.presentation.webview.deviceaction.actionitem.nativecontentsactionitem.SpotDetailDeviceActionItem
import kotlinx.coroutines.CoroutineScope

class SharedTextHandler(
    private val sharedText: String,
    private val viewModel: RootViewModel,
    private val onResult: (Any) -> Unit,
    private val spotName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val searchWord = ShareFromGMap.getSearchWordFromExtraText(sharedText)

        if (searchWord != null) {
            viewModel.rootView?.closeContentsPages(false)
            viewModel.sharedFromGMap = true

            if (searchWord.startsWith("latlon:")) {
                // Example: latlon:35.1,139.2 yields NTGeoLocation(35.1, 139.2); a non-numeric part
                // throws NumberFormatException, and a missing comma fails when it[1] is read.
                val ll = searchWord.substringAfter("latlon:")
                    .split(",")
                    .map { it.toDouble() }
                    .let { NTGeoLocation(it[0], it[1]) }

                NTLocationUtil.transLocationTokyo(ll)
                onResult(SpotDetailDeviceActionItem(spotName, ll.toCoord()))
            } else {
                onResult(FenmeTiaResultDeviceActionItem(searchWord))
            }
        }
    }
}
