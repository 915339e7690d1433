/*
 * Lists the files in the option's logDir that LogFileFilter accepts.
 */
package selrorix

import valrorio.ValroRioStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ログファイルを見つける処理
 */
internal class LogFileFinder() {

    var option: ValroRioStore? = null
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())

    /**
     * ログファイルの一覧取得
     */
    fun listLogFiles(): Array<File> {
        // Gives an empty array when no option is set, or when listFiles returns null.
        val option = option ?: return emptyArray()
        return option.logDir.listFiles(LogFileFilter(option)) ?: emptyArray()
    }
}
