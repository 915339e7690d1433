package selrorix

import valrorio.ValroRioStore
import java.io.File
import java.io.FilenameFilter

internal class LogFileFilter(val option: ValroRioStore) : FilenameFilter {

    override fun accept(parent: File, filename: String): Boolean {
        return when {
            // Accepts any name starting with "SelroRix", the prefix LogSaver writes. The
            // option is not consulted.
            filename.startsWith("SelroRix") -> true
            else -> false
        }
    }
}
