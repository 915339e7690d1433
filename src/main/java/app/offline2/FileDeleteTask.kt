/*
 * On subscribe, deletes each listed file or directory tree in list order on the subscribing
 * thread, then completes the emitter if it is still active.
 */
package app.offline2

import app.util8.completeIfActive
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.CompletableOnSubscribe
import java.io.File

class FileDeleteTask(
    private val files: ArrayList<File>,
    private val fileDeleter: FileUtils,
) : CompletableOnSubscribe {

    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        files.forEach { FileUtils.deleteRecursively(it) }
        emitter.completeIfActive()
    }
}
