package appstore

import android.content.Intent
import android.net.Uri

/**
 * Pages of other apps that the app opens in the browser or the store. Their addresses are built on
 * the app's web base URL (AppUrls.baseUrl), which ends with '/'.
 */
enum class NavUrl(private val path: String) {
    /** The store page of the Sysazo navigation app (the route result's app banner). */
    SYSAZO("store/sysazo");

    /** An intent that shows the page. */
    fun toViewIntent(baseUrl: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + path))
}
