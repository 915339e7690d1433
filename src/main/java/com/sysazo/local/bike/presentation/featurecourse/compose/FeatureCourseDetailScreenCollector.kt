/*
 * Converts each emitted sheet value into that value's sheet offset and passes it to the callback.
 */
package com.sysazo.local.bike.presentation.featurecourse.compose

import app.compose3.AnchoredDraggableSheetState
import bottomsheet.SheetValue
import kotlinx.coroutines.flow.FlowCollector

private class FeatureCourseDetailScreenCollector<T>(
    private val onBottomSheetHiddenHeightChanged: (Float) -> Unit,
    private val sheetState: AnchoredDraggableSheetState,
) : FlowCollector<Pair<SheetValue, Float>> {
    override suspend fun emit(value: Pair<SheetValue, Float>) {
        // The Float half of the pair is discarded, and the offset is looked up from sheetState
        // instead.
        val (sheetValue, _) = value
        onBottomSheetHiddenHeightChanged(sheetState.getOffsetFor(sheetValue))
    }
}
