package app.download

import android.text.TextUtils
import app.offline.OfflineDataType

data class LocalOfflineDataInfo(
    val hasData: Boolean = false,
    val version: String = "",
    val path: String = "",
) {

    /**
     * Returns [path] followed by the path suffix of the requested [type], or an empty string
     * when there is no data.
     */
    fun resolvePath(type: OfflineDataType): String {
        if (!hasData) return ""
        return path + type.pathSuffix
    }

    companion object {
        fun create(version: String, path: String): LocalOfflineDataInfo {
            // Both version and path must be non-empty. Otherwise the result has hasData false and
            // empty fields, so resolvePath returns an empty string.
            return if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(path)) {
                LocalOfflineDataInfo(hasData = true, version = version, path = path)
            } else {
                LocalOfflineDataInfo()
            }
        }
    }
}
