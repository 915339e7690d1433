/*
 * Hosts a Compose item for a registered bike's image and text inside a classic Android View, so
 * XML layouts and view code can use it. Its two fields are Compose state, so assigning either one
 * recomposes Content.
 */
package com.sysazo.ui.fragment.biography.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * 登録バイク項目
 */
class BiographyRegisteredBikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Both fields start empty and are passed unchanged to RegisteredBikeContent on each
     * recomposition.
     */
    var imageUrl by mutableStateOf("")
    var text by mutableStateOf("")

    data class UiModel(
        val imageUrl: String,
        val text: String
    )

    @Composable
    override fun Content() {
        MaterialTheme {
            RegisteredBikeContent(imageUrl, text)
        }
    }
}
