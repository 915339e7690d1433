/*
 * Thread-safe variant of SimplePool that runs acquire and release under one private lock, so a
 * release's duplicate check and store cannot interleave with another call.
 */
package app.pool

/**
 * Synchronized (thread-safe) pool of objects.
 */
internal class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock object means outside code synchronizing on the pool cannot block these calls.
     */
    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
