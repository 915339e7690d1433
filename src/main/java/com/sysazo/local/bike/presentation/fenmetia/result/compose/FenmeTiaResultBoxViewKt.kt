/*
 * Offers a plain function that assigns the view's model, for callers that prefer a setter call.
 */
@file:JvmName("FenmeTiaResultBoxViewKt")

package com.sysazo.local.bike.presentation.fenmetia.result.compose

import com.sysazo.local.bike.presentation.toolbar.ToolbarFenmeTiaViewModel

internal fun FenmeTiaResultBoxView.setViewModel(viewModel: ToolbarFenmeTiaViewModel?) {
    this.viewModel = viewModel
}
