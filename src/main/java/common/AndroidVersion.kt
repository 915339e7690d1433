package common

import android.os.Build

/**
 * Platform checks for APIs that only newer Android versions have.
 */
object AndroidVersion {

    /**
     * List.removeLast() comes from the platform's java.util.List, added in Android 15 (API 35);
     * older versions throw NoSuchMethodError.
     */
    fun supportsRemoveLast(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
}
