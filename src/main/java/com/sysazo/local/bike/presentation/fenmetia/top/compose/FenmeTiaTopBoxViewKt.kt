/*
 * Extension that assigns the view model, which triggers recomposition of the view's content.
 */
package com.sysazo.local.bike.presentation.fenmetia.top.compose

import com.sysazo.local.bike.presentation.widget.freewordbox.FenmeTiaBoxViewModel

fun FenmeTiaTopBoxView.setFenmeTiaBoxViewModel(viewModel: FenmeTiaBoxViewModel?) {
    fenmeTiaBoxViewModel = viewModel
}
