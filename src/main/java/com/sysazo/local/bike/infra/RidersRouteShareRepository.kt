/*
 * Builds the public link for a shared route and renders any URL as a QR code bitmap.
 * createShareLink appends "routes/view/" and an id query to the web base URL. createQrBitmap
 * encodes the text into a 400×400 matrix and copies each cell into an RGB_565 bitmap as black or
 * white. Any encoding or bitmap error gives null instead of throwing.
 */
package com.sysazo.local.bike.infra

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.sysazo.local.bike.infra.net.url.AppUrls

/**
 * ルート共有に関するデータまわりの処理。
 */
class RidersRouteShareRepository(
    private val appUrls: AppUrls,
) {

    fun createShareLink(publicRouteId: String): String {
        // encodedPath takes the base URL as-is, while appendQueryParameter percent-encodes the
        // route id.
        return Uri.Builder().encodedPath(appUrls.routeShareWebBaseUrl)
            .appendEncodedPath(PATH_ROUTE_SHARE)
            .appendQueryParameter(QUERY_ID, publicRouteId)
            .build()
            .toString()
    }

    fun createQrBitmap(url: String): Bitmap? {
        return try {
            val matrix = QRCodeWriter().encode(
                url,
                BarcodeFormat.QR_CODE, QR_BITMAP_SIZE, QR_BITMAP_SIZE,
                mapOf(EncodeHintType.MARGIN to 1),
            )
            val width = QR_BITMAP_SIZE
            val height = QR_BITMAP_SIZE
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // 行ごとに32ビット単位で詰められたセルから(x, y)のビットを読む
                    val pixel = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                    bitmap.setPixel(x, y, pixel)
                }
            }
            bitmap
        } catch (e: Exception) {
            // Callers must handle null; no partial bitmap is returned.
            null
        }
    }

    companion object {

        private const val PATH_ROUTE_SHARE = "routes/view/"
        private const val QUERY_ID = "id"

        private const val QR_BITMAP_SIZE = 400
    }
}
