/*
 * Delegates QR code bitmap creation and share-link building for a public route ID to the
 * repository.
 */
package com.sysazo.local.bike.usecase

import android.graphics.Bitmap
import com.sysazo.local.bike.infra.RidersRouteShareRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RidersRouteShareUseCase(
    private val repository: RidersRouteShareRepository
) {

    /**
     * URLからQRコード画像を生成します。
     *
     * @param url QRコードに埋め込むURL [String]
     * @return QRコード画像 [Result.success]
     */
    suspend fun createQrBitmap(
        url: String
    ): Result<Bitmap> = withContext(Dispatchers.Default) {
        // A null bitmap becomes a failed Result holding an IllegalStateException, so callers see
        // both outcomes through Result instead of null; the work runs on the Default dispatcher.
        repository.createQrBitmap(url = url)
            ?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("QRコードの生成に失敗しました"))
    }

    /**
     * ライダーズルート共有用リンクを生成します。
     *
     * @param publicRouteId 公開ルートID [String]
     * @return 共有用リンク [String]
     */
    fun createShareLink(publicRouteId: String): String {
        return repository.createShareLink(publicRouteId = publicRouteId)
    }
}
