package account

import android.content.Context

/**
 * The network settings of the app, read through the context they were made with.
 */
class NetworkSettings(val context: Context)
