/*
 * Provides title and image slots for the wind disaster start dialog and three sample renderings of
 * it. The samples vary only the first argument: a short name, null and a long name, each with 15
 * and no-op callbacks.
 */
package com.sysazo.local.bike.presentation.routesearch.result.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import com.sysazo.local.bike.R

object ComposableSingletonsWindDisasterStartDialog {

    /**
     * Title slot, showing the start dialog title string through CaptionText.
     */
    internal val lambda1: @Composable () -> Unit = {
        app.textinput.CaptionText(stringResource(R.string.wind_disaster_start_dialog_title))
    }

    /**
     * Draws one drawable scaled to the full available size. The null content description marks the
     * image as decorative for accessibility.
     */
    internal val lambda2: @Composable (String) -> Unit = {
        Image(painterResource(2131231565), null, Modifier.fillMaxSize(1.0f))
    }

    /**
     * Short first argument, the simplest case of the dialog.
     */
    internal val lambda3: @Composable () -> Unit = {
        // Both callbacks are remembered, each in its own slot.
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        WindDisasterStartDialog("東京湾アクアライン", 15, noOpFirst, noOpSecond)
    }

    /**
     * Passes null as the first argument, so the dialog's nullable-name path renders.
     */
    internal val lambda4: @Composable () -> Unit = {
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        WindDisasterStartDialog(null, 15, noOpFirst, noOpSecond)
    }

    /**
     * A far longer first argument than lambda3, containing parentheses, so the dialog's handling
     * of long text can be seen.
     */
    internal val lambda5: @Composable () -> Unit = {
        val noOpFirst = remember { {} }
        val noOpSecond = remember { {} }
        WindDisasterStartDialog("瀬戸中央自動車道 瀬戸大橋（南備讃瀬戸大橋・北備讃瀬戸大橋）", 15, noOpFirst, noOpSecond)
    }
}
