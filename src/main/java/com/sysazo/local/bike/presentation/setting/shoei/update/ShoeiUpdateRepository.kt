/*
 * Gets firmware version data and update files from ShoeiUpdateApi. Each result is wrapped in a
 * Result instead of being thrown to the caller. The download runs on the IO dispatcher, rejects
 * non-success responses and empty bodies, and checks that fileName resolves inside the app cache
 * directory. After that it streams the body into the file and logs any failure before returning
 * it.
 */
package com.sysazo.local.bike.presentation.setting.shoei.update

import android.content.Context
import com.sysazo.local.bike.infra.net.api.ShoeiUpdateApi
import com.sysazo.local.bike.infra.net.response.safeCall
import com.sysazo.local.bike.infra.net.response.shoei.ShoeiUpdateDataVersionResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShoeiUpdateRepository(
    private val context: Context,
    private val api: ShoeiUpdateApi
) {

    /**
     * FWバージョン情報を取得する
     */
    suspend fun fetchVersionInfo(): Result<ShoeiUpdateDataVersionResponse> = safeCall {
        api.getUpdateDataVersion()
    }

    /**
     * 指定されたURLからファイルをダウンロードし、アプリのキャッシュディレクトリに保存する
     * @param url ダウンロード対象のURL
     * @return 保存されたファイル、または失敗時は例外を含む Result
     */
    suspend fun downloadFile(url: String, fileName: String): Result<File> {
        return withContext(Dispatchers.IO) {
            runCatching {
                val result = api.downloadUpdateFile(url)
                // Any exception thrown inside runCatching becomes Result.failure, and onFailure
                // then logs it.
                if (!result.isSuccessful) throw IllegalStateException("Download failed: ${result.code()}")

                val body = result.body() ?: throw IllegalStateException("Body is null")
                val cacheDir = context.cacheDir
                val file = File(cacheDir, fileName)

                // パストラバーサル対策: 保存先が意図したキャッシュディレクトリ配下に収まっているか検証
                val cacheDirPath = cacheDir.canonicalPath
                val filePath = file.canonicalPath
                // Compares canonical paths, so "../" segments and symlinks are resolved first. For
                // example, with cache "/c" and fileName "../x", the path becomes "/x" and is
                // rejected. The separator suffix stops a sibling such as "/c2/x" from passing the
                // prefix test.
                if (filePath != cacheDirPath && filePath.startsWith("$cacheDirPath${File.separator}").not()) {
                    throw IOException("保存先がキャッシュディレクトリの外を指すため中止しました")
                }

                // Both streams are closed by use even if copying fails. An existing file with the
                // same name is overwritten.
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                // 成功時は保存したFileを返す
                file
            }.onFailure { e ->
                Timber.e(e, "SHOEI FWアップデートファイルのダウンロードに失敗: %s", fileName)
            }
        }
    }

}
