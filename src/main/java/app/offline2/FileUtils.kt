package app.offline2

import java.io.File

class FileUtils {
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
