/*
 * Runnable that does one of two jobs chosen by kind. Kind 0 creates an AsyncInitializer's instance
 * under its lock, and any other kind enqueues a WorkRequest on its executor.
 */
package app.util4

import app.work.WorkRequest
import app.workrun.WorkRequestRunner

internal class Task2(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val initializer = target as AsyncInitializer
                // Creates the instance once, only when nothing has started it yet
                synchronized(initializer) {
                    // A run that finds any state but PRE_CREATE does nothing, so concurrent runs
                    // do not create twice.
                    if (initializer.state == AsyncInitializer.State.PRE_CREATE) {
                        initializer.state = AsyncInitializer.State.CREATING
                        initializer.instance = initializer.create()
                        // A null result marks FAILED; any other result marks COMPLETE.
                        initializer.state = if (initializer.instance != null) {
                            AsyncInitializer.State.COMPLETE
                        } else {
                            AsyncInitializer.State.FAILED
                        }
                    }
                }
            }
            else -> {
                val request = target as WorkRequest
                request.executor.enqueue(WorkRequestRunner(request))
            }
        }
    }
}
