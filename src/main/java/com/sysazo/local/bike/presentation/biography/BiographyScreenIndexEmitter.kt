/*
 * Maps each collected page index to its tab's data type and calls onTabChanged only when that type
 * differs from the current selection. An index outside BiographyTabs is ignored.
 */
package com.sysazo.local.bike.presentation.biography

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

internal class BiographyScreenIndexEmitter(
    private val onTabChanged: (String) -> Unit,
    private val currentSelectedDataTypeDelegate: State<String>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        BiographyTabs.getOrNull(value)?.dataType?.let { selectedDataType ->
            if (selectedDataType != currentSelectedDataTypeDelegate.value) onTabChanged(selectedDataType)
        }
    }
}
