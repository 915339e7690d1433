/*
 * Binds link text, showing null text as empty, and passes url to the callback only when url is
 * non-empty.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import androidx.databinding.ObservableField

class ConstructionViewModel(
    text: String?,
    val url: String?,
    val onClickListener: (String) -> Unit
) {
    val textLinkText = ObservableField(text.orEmpty())

    fun onClick() {
        if (!url.isNullOrEmpty()) onClickListener(url)
    }
}
