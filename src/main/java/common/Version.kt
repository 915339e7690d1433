package common

/**
 * True when [version] is older than [target]. Both are dot-separated numbers compared part by
 * part, so "4.6.0" is older than "4.10.0"; a missing or non-numeric part counts as 0, and equal
 * versions are not older.
 */
fun isOlderVersion(version: String, target: String): Boolean {
    val current = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
    val other = target.split(".").map { it.trim().toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(current.size, other.size)) {
        val a = current.getOrElse(i) { 0 }
        val b = other.getOrElse(i) { 0 }
        if (a != b) return a < b
    }
    return false
}
