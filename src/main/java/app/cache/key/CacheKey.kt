/*
 * Identifies a cache entry by owner, optional tag and level, comparing and hashing all three so
 * that equal keys land in the same bucket of hash-based maps.
 */
package app.cache.key

import app.cache.CacheLevel
import app.cache.PageOwner

class CacheKey(
    val owner: PageOwner,  // 所有者
    val tag: String?,     // 缓存标签
    val kind: CacheLevel   // 缓存级别
) : CacheKeyBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return owner == other.owner && tag == other.tag && kind == other.kind
    }

    override fun hashCode(): Int {
        var result = owner.hashCode() * 31
        // A null tag adds 0, so owner hash h and kind hash k give h*961 + k.
        result = (result + (tag?.hashCode() ?: 0)) * 31
        result += kind.hashCode()
        return result
    }

}
