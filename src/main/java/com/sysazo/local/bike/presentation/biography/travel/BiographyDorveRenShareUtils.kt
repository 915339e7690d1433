package com.sysazo.local.bike.presentation.biography.travel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.biography.BiographyTimelineItem
import com.sysazo.local.bike.data.biography.BiographyDorveRenHeader
import app.bike.badge.BitmapHelper
import app.util8.shareText
import app.util8.snack
import java.io.File
import java.io.IOException

internal fun Fragment.shareDorveRenText(
    item: BiographyTimelineItem,
    header: BiographyDorveRenHeader?,
) {
    shareText(buildDorveRenShareText(item, header))
}

internal fun Fragment.shareDorveRenImage(
    baseBitmap: Bitmap,
    item: BiographyTimelineItem,
    header: BiographyDorveRenHeader?,
    includeMapCopyright: Boolean,
) {
    // Failures from writing the file, resolving the URI or finding no share target show a
    // snackbar. Any other throwable is thrown again, including the IllegalStateException from
    // requireContext on a detached fragment.
    runCatching {
        val shareBitmap = createDorveRenShareBitmap(
            context = requireContext(),
            baseBitmap = baseBitmap,
            header = header,
            includeMapCopyright = includeMapCopyright,
        )
        val uri = shareBitmap.toShareImageUri(requireContext())
        val shareIntent = createShareImageIntent(
            uri = uri,
            shareText = buildDorveRenShareText(item, header),
        )
        // A null title gives the chooser the system's default heading.
        startActivity(Intent.createChooser(shareIntent, null))
    }.onFailure { error ->
        when (error) {
            is IOException,
            is ActivityNotFoundException,
            is IllegalArgumentException -> {
                // view is null once the fragment's view is gone, and then the error is dropped
                // without a message.
                view?.snack(R.string.share_error_message)
            }

            else -> throw error
        }
    }
}

/**
 * Returns a new ARGB_8888 bitmap the size of baseBitmap, with baseBitmap copied in first.
 * baseBitmap itself is only read and is never drawn on.
 */
private fun createDorveRenShareBitmap(
    context: Context,
    baseBitmap: Bitmap,
    header: BiographyDorveRenHeader?,
    includeMapCopyright: Boolean,
): Bitmap {
    val outputBitmap = Bitmap.createBitmap(
        baseBitmap.width,
        baseBitmap.height,
        Bitmap.Config.ARGB_8888,
    )
    val canvas = Canvas(outputBitmap)
    canvas.drawBitmap(baseBitmap, 0f, 0f, null)

    // Sizes are given in dp and multiplied by density, so the overlay keeps its physical size
    // across screens. At density 2, margin is 24px and the icon square is 64px.
    val density = context.resources.displayMetrics.density
    val margin = 12f * density
    val cornerRadius = 10f * density
    val previewPadding = 8f * density
    val previewSize = 32f * density

    // When BitmapHelper yields null, only the icon is skipped; the panel and both text lines are
    // still drawn.
    val appIcon = ContextCompat.getDrawable(context, R.mipmap.ic_launcher)
    val appIconBitmap = BitmapHelper.drawableToBitmap(appIcon)
    val distanceText = formatDorveRenDistance(header)
    val timeText = formatDorveRenTime(header)

    val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 14f * density
        typeface = Typeface.DEFAULT_BOLD
    }
    val timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 14f * density
        typeface = Typeface.DEFAULT_BOLD
    }

    // The panel starts at the left edge and surrounds the icon and both text lines with a margin
    val panelLeft = margin - margin
    // Example: height 1000 at density 2 gives margin 24 and previewSize 64, so panelTop is 1000 -
    // 24 - 64 - 24 = 888 and panelBottom is at least 976, reaching below the second text line.
    val panelTop = baseBitmap.height - margin - previewSize - margin
    // Text starts right of the icon plus a padding gap: at density 2 that is 24 + 64 + 16 = 104px.
    val textStartX = margin + previewSize + previewPadding
    // The first baseline sits 55% down the icon square: for height 1000 at density 2, 1000 - 24 -
    // 64 + 35.2 = 947.2.
    val baselineDistance = baseBitmap.height - margin - previewSize + (previewSize * 0.55f)
    // The second line sits one 14dp text size plus a 4dp gap lower: 947.2 + 28 + 8 = 983.2 at
    // density 2.
    val baselineTime = baselineDistance + (14f * density) + (4f * density)
    // The panel width follows the wider text line but never shrinks below the icon. With text
    // widths 100 and 80 at density 2, max(104 + 100, 88) = 204, so panelRight is 228.
    val contentWidth = maxOf(
        textStartX + maxOf(titlePaint.measureText(distanceText), timePaint.measureText(timeText)),
        margin + previewSize,
    )
    val panelRight = contentWidth + margin
    // Takes whichever is lower, the bottom margin line or the second line's descent, so the time
    // text's descenders stay inside the panel.
    val panelBottom = maxOf(baseBitmap.height - margin, baselineTime + timePaint.descent())
    val panelRect = RectF(panelLeft, panelTop, panelRight, panelBottom)

    val panelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Alpha 0xAA on black leaves the underlying image partly visible behind the white text.
        color = 0xAA000000.toInt()
    }
    canvas.drawRoundRect(panelRect, cornerRadius, cornerRadius, panelPaint)

    if (appIconBitmap != null) {
        val scaledIcon = Bitmap.createScaledBitmap(
            appIconBitmap,
            previewSize.toInt(),
            previewSize.toInt(),
            true,
        )
        // Places the icon margin in from the left, with its bottom edge margin above the image
        // bottom.
        canvas.drawBitmap(scaledIcon, margin, baseBitmap.height - margin - previewSize, null)
    }
    // This baseline repeats the baselineDistance formula, so the distance line lands 55% down the
    // icon.
    canvas.drawText(
        distanceText,
        textStartX,
        baseBitmap.height - margin - previewSize + previewSize * 0.55f,
        titlePaint,
    )
    canvas.drawText(
        timeText,
        textStartX,
        baselineTime,
        timePaint,
    )

    if (includeMapCopyright) {
        val copyrightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 11f * density
            typeface = Typeface.DEFAULT
        }
        val copyrightText = context.getString(R.string.spot_detail_provider_map)
        val copyrightWidth = copyrightPaint.measureText(copyrightText)
        canvas.drawText(
            copyrightText,
            baseBitmap.width - margin - copyrightWidth,
            baseBitmap.height - margin,
            copyrightPaint,
        )
    }

    return outputBitmap
}

/**
 * The PNG type matches the file that toShareImageUri writes. The read-URI flag lets the receiving
 * app open the content URI it cannot reach as a plain file.
 */
private fun createShareImageIntent(
    uri: Uri,
    shareText: String,
): Intent {
    return Intent(Intent.ACTION_SEND).apply {
        type = "image/png"
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_TEXT, shareText)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}

/**
 * Each call writes a new PNG, named by the current time, into a share_images folder under the
 * cache dir, creating the folder if it is absent. The authority must match a FileProvider declared
 * for the app, or getUriForFile throws IllegalArgumentException, which shareDorveRenImage turns
 * into a snackbar. Quality 100 has no effect on lossless PNG.
 */
private fun Bitmap.toShareImageUri(context: Context): Uri {
    val imageDir = File(context.cacheDir, "share_images").apply { mkdirs() }
    val imageFile = File(imageDir, "biography_share_${System.currentTimeMillis()}.png")
    imageFile.outputStream().use { outputStream ->
        compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    }
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.biography.share.fileprovider",
        imageFile,
    )
}
