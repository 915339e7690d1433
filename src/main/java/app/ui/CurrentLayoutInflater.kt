package app.ui

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * The layout inflater of the composition's context, for the views the parts host in AndroidView.
 */
@Composable
fun currentLayoutInflater(): LayoutInflater = LayoutInflater.from(LocalContext.current)
