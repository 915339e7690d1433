/*
 * One-line File extensions that forward to Kotlin's readLines, readText, writeText and resolve.
 */
package kotlin.io

import java.io.File

public fun File.c(): List<String> =
    readLines()

public fun File.d(): String =
    readText()

public fun File.e(): File = resolve("image_cache")

public fun File.f(text: String): Unit =
    writeText(text)
