package app.offline2

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableCreate
import java.io.File

class FileUtils {
    /** The named directory under parent, created when missing. */
    fun getChildDir(parent: File, name: String): File = getOrCreateChildDir(parent, name)

    /** Deletes the files and directory trees in list order when subscribed. */
    fun deleteFiles(files: List<File>): Completable = CompletableCreate(FileDeleteTask(ArrayList(files), this))

    companion object {
        /**
         * Children go first because File.delete fails on a non-empty directory.
         */
        fun deleteRecursively(parent: File) {
            if (parent.isDirectory) {
                val children: Array<File> = parent.listFiles()
                children.forEach { deleteRecursively(it) }
            }
            parent.delete()
        }

        /**
         * Creates only the last directory level. An existing path is returned as it is.
         */
        fun getOrCreateChildDir(parent: File?, name: String): File {
            return File(parent, name).apply {
                if (!exists()) {
                    mkdir()
                }
            }
        }
    }
}
