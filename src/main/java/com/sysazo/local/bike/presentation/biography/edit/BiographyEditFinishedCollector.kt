/*
 * Turns view-model events into a callback, calling onDone for every collected event.
 */
package com.sysazo.local.bike.presentation.biography.edit

import kotlinx.coroutines.flow.FlowCollector

private class BiographyEditFinishedCollector(
    private val onDone: () -> Unit
) : FlowCollector<BiographyEditViewModel.Event> {

    /**
     * The when has to cover every Event case, so adding a new case makes this fail to compile.
     */
    override suspend fun emit(value: BiographyEditViewModel.Event) = when (value) {
        BiographyEditViewModel.Event.Finished -> onDone()
    }
}
