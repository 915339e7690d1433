/*
 * Takes a snapshot of the process's Java heap, native heap, total PSS and thread names, and logs
 * it as two debug lines tagged AutoMemoryUsage. toGroupName folds numbered thread names into
 * families, so the second line reports counts per family rather than per thread.
 */
package auto.guide

import android.os.Debug
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber
import java.io.File

/**
 * メモリ使用量とスレッド数をログ出力するライフサイクルオブザーバー。
 */
class MemoryMonitor : DefaultLifecycleObserver {

    companion object {
        /**
         * These characters are stripped from the end of the text before a name's first digit, so
         * "pool-3" and "pool_3" both group as "pool".
         */
        private val groupSeparators = charArrayOf('-', '_', ':', '.', ' ')
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    private fun logMemoryUsage() {
        val runtime = Runtime.getRuntime()
        // Dividing byte counts by 1048576 gives whole MiB, truncated. getTotalPss already reports
        // kilobytes, so it is divided by 1024 instead.
        val usedMemoryMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
        val totalMemoryMB = runtime.totalMemory() / 1048576L
        val maxMemoryMB = runtime.maxMemory() / 1048576L
        val nativeHeapMB = Debug.getNativeHeapAllocatedSize() / 1048576L
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        val pssMB = memoryInfo.getTotalPss() / 1024

        Timber.Forest.tag("AutoMemoryUsage")

        Timber.Forest.d("javaAlloc=${usedMemoryMB}MB/${totalMemoryMB}MB(max=${maxMemoryMB}MB) native=${nativeHeapMB}MB pss=${pssMB}MB")
        // A null listing, or any comm file that fails to read or is blank, is dropped, so an empty
        // list means no names were read.
        val threadNames = File("/proc/self/task").listFiles()
            ?.mapNotNull { taskDir ->
                runCatching { File(taskDir, "comm").readText().trim() }.getOrNull()
                    ?.takeIf(String::isNotEmpty)
            }
            .orEmpty()
        if (threadNames.isEmpty()) {
            Timber.Forest.tag("AutoMemoryUsage")
            Timber.Forest.d("threads=unavailable")
        } else {
            val groupedThreadCounts = threadNames.groupingBy(::toGroupName).eachCount()
            // Families are sorted by count, largest first, and cut to eight, for example
            // [Binder=4, main=1].
            val topGroups = groupedThreadCounts.entries
                .sortedWith(compareByDescending(Map.Entry<String, Int>::value))
                .take(8)
                .joinToString(prefix = "[", postfix = "]", separator = ", ") { (name, count) -> "$name=$count" }
            Timber.Forest.tag("AutoMemoryUsage")
            Timber.Forest.d("threads=${threadNames.size} groups=${groupedThreadCounts.size} top=$topGroups")
        }
    }

    private fun toGroupName(threadName: String): String {
        // A name that starts with a digit trims to an empty prefix and keeps its full name, so
        // "123" stays "123".
        val digitIndex = threadName.indexOfFirst { it.isDigit() }
        return if (digitIndex >= 0) {
            threadName.take(digitIndex)
                .trimEnd(*groupSeparators)
                .ifEmpty { threadName }
        } else {
            threadName
        }
    }
}
