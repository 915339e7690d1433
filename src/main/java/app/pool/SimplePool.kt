/*
 * Fixed-capacity object pool that stores released instances in an array used as a stack. It hands
 * back the most recently released instance first and refuses instances once full.
 */
package app.pool

/**
 * Simple (non-synchronized) pool of objects.
 */
internal open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    /**
     * Slots 0 until size hold pooled instances and every slot at or beyond size is null.
     */
    private val elements: Array<Any?>

    private var size: Int = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        elements = arrayOfNulls(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = elements[lastPooledIndex]
            // Clearing the slot keeps the pool from holding a reference to an instance that has
            // been handed out.
            elements[lastPooledIndex] = null
            size--
            @Suppress("UNCHECKED_CAST")
            return instance as T
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Identity scan over the pooled slots; releasing the same instance twice throws instead of
        // storing a duplicate.
        for (i in 0 until size) {
            if (elements[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < elements.size) {
            elements[size] = instance
            size++
            return true
        }
        // With every slot full, the instance is not stored and the caller gets false.
        return false
    }
}
