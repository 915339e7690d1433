package valrorio

import java.io.File

/** Holds the position log directory below a writable save directory. */
class ValroRioStore(saveDir: File) {

    val logDir: File

    /**
     * Rejects a non-directory or unwritable saveDir before logDir is assigned.
     */
    init {
        if(!saveDir.isDirectory) throw IllegalArgumentException("should be directory path")
        if(!saveDir.canWrite()) throw IllegalArgumentException("directory need writable")

        logDir = File(saveDir, "pos_log/")
    }

    companion object
}
