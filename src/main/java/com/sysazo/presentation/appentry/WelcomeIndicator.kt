/*
 * Hosts the Compose WelcomePageIndicator inside a classic View, so layouts and view code can show
 * the welcome page indicator.
 */
package com.sysazo.presentation.appentry

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import welcome.WelcomePageIndicator

class WelcomeIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Compose state: setting a new page recomposes Content with that index; it starts at 0.
     */
    var currentPage by mutableIntStateOf(0)

    @Composable
    override fun Content() {
        MaterialTheme { WelcomePageIndicator(currentPage) }
    }
}
