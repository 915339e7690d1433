/*
 * Unpacks a zip stream into destinationDir when subscribed, creating directory entries and copying
 * file entries in 8 KiB chunks. Each chunk adds to a running byte count, which is turned into a
 * percentage of totalBytes for progressListener. After the last entry, 100 is reported and then
 * the emitter completes. resolveEntry maps every entry name to a canonical path and throws for any
 * name that leads outside the destination, which ends extraction with that IOException.
 */
package app.offline2

import app.util8.completeIfActive
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.CompletableOnSubscribe
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipExtractTask(
    private val input: InputStream,
    private val progressListener: (Int) -> Unit,
    private val destinationDir: String,
    private val totalBytes: Long,
): CompletableOnSubscribe {
    override fun subscribe(emitter: io.reactivex.CompletableEmitter) {
        ZipInputStream(input).use { zis ->
            var totalExtractBytes: Long = 0
            var ze: ZipEntry? = zis.nextEntry
            while (ze != null) {
                if (ze.isDirectory) {
                    resolveEntry(ze.name).apply {
                        if (!exists() && !isDirectory) {
                            mkdirs()
                        }
                    }
                } else {
                    FileOutputStream(resolveEntry(ze.name).apply { parentFile?.mkdirs() }).use { fileOutputStream ->
                        val byteArray = ByteArray(8*1024)
                        var bytesCount = zis.read(byteArray)
                        while (bytesCount != -1) {
                            totalExtractBytes += bytesCount
                            fileOutputStream.write(byteArray, 0, bytesCount)
                            // Progress is only reported when the total size is known
                            if (0 < totalBytes) {
                                val percentage =
                                    (totalExtractBytes.toFloat() / totalBytes.toFloat() * 100.0f).toInt()
                                progressListener.invoke(percentage)
                            }
                            bytesCount = zis.read(byteArray)
                        }
                        zis.closeEntry()
                    }
                }
                ze = zis.nextEntry
            }
        }
        progressListener.invoke(100)
        emitter.completeIfActive()
    }

    private fun resolveEntry(name: String): File {
        val base = File(destinationDir, ".").canonicalFile
        val target = File(destinationDir, name).canonicalFile
        // The trailing separator keeps a sibling such as /data/out2/a from passing the check for
        // base /data/out.
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        // The base itself is accepted, so an entry named "." resolves to destinationDir.
        if (target != base && !target.path.startsWith(prefix)) {
            throw IOException("Entry is outside of the target dir: $name")
        }
        return target
    }
}
