package app.offline2

import app.util8.completeIfActive
import ix.b_2
import yw.e_2
import java.io.File

class FileDeleteTask(
    private val files: ArrayList<File>,
    private val fileDeleter: FileUtils,
) : e_2 {

    /**
     * Deletes each file or directory tree in list order, then completes the emitter.
     */
    override fun a(emitter: b_2.a_2) {
        files.forEach { FileUtils.deleteRecursively(it) }
        emitter.completeIfActive()
    }
}
