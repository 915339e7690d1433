package maps.util

import com.sysazo.components.map3.render.ndk.mapengine.NativeReference

import java.lang.ref.ReferenceQueue
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps registered native references reachable and runs their disposers
 * once the references have been enqueued.
 */
class ReferenceRegistry<T> : NativeCallback<T> {

    /**
     * Holding each DisposableRef keeps it reachable; a collected reference object is never
     * enqueued, so its disposer would never run.
     */
    val refs: LinkedHashSet<DisposableRef<T>> = LinkedHashSet()
    val queue: ReferenceQueue<T> = ReferenceQueue()
    val lock: ReentrantLock = ReentrantLock()

    override fun onNativeReference(value: NativeReference, disposer: OnceAction) {
        lock.withLock {
            val ref = DisposableRef(value, queue, disposer)
            refs.add(ref)
        }
    }

    /**
     * Collect all cleared references and dispose associated value.
     */
    fun purgeCleared() {
        lock.withLock {
            // poll never blocks; the cast holds because only DisposableRefs are registered with
            // this queue.
            var x = queue.poll() as DisposableRef<T>?
            while (x != null) {
                refs.remove(x)
                x.disposer.run()
                x.clear()
                x = queue.poll() as DisposableRef<T>?
            }
        }
    }
}
