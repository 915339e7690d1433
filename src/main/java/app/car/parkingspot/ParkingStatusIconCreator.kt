/*
 * Builds a list icon from a position-numbered image, adding a badge for empty, full or rush
 * parking status. With a badge, both drawables are stacked in a LayerDrawable, with the numbered
 * image shrunk into the bottom left and the badge in the top right. Without one, the image is only
 * padded by insets. Either way the result is rasterized into a bitmap-backed CarIcon.
 */
package app.car.parkingspot

import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.car.app.CarContext
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.toBitmap
import app.auto.spots.ListIconCreator
import app.car.util.createIcon
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.ParkingStatusType
import com.sysazo.local.bike.data.Spot

internal class ParkingStatusIconCreator : ListIconCreator {
    override fun invoke(
        carContext: CarContext,
        spot: Spot,
        index: Int,
    ): CarIcon {
        // Only indexes 0 through 5 have images; any other index throws IllegalStateException.
        val imageResId = when (index) {
            0 -> R.drawable.auto_indexed_spot_list_image_1
            1 -> R.drawable.auto_indexed_spot_list_image_2
            2 -> R.drawable.auto_indexed_spot_list_image_3
            3 -> R.drawable.auto_indexed_spot_list_image_4
            4 -> R.drawable.auto_indexed_spot_list_image_5
            5 -> R.drawable.auto_indexed_spot_list_image_6
            else -> error("a specified index was the unexpected value $index .")
        }
        val res = androidx.core.content.ContextCompat.getDrawable(carContext, imageResId)
        val name = ParkingStatusType.findByString(spot.parkingStatus()?.code)
        val statusResId = when (name) {
            ParkingStatusType.EMPTY -> R.drawable.map_icon_info_empty
            ParkingStatusType.FULL -> R.drawable.map_icon_info_full
            ParkingStatusType.RUSH -> R.drawable.map_icon_info_busy
            else -> null
        }
        val density = carContext.resources.displayMetrics.density
        // If the drawable cannot be loaded, the plain resource icon is returned with no badge or
        // inset.
        val backgroundIcon = if (res == null) {
            return carContext.createIcon(imageResId)
        } else {
            res
        }
        val iconCompat = if (statusResId != null) {
            // Indexed image at the bottom left, status badge at the top right.
            val image = LayerDrawable(arrayOf(backgroundIcon, androidx.core.content.ContextCompat.getDrawable(carContext, statusResId)))
            val baseRatio = 0.25f
            // Sizes derive from the base image's intrinsic width times density; for example, width
            // 40 and density 2 give an inset of 20, a layer size of 60 and a badge size of 48.
            val baseInset = (image.getDrawable(0).intrinsicWidth * baseRatio * density).toInt()
            image.setLayerInsetRelative(0, 0, baseInset, baseInset, 0)
            val baseScale = (1 - baseRatio) * image.getDrawable(0).intrinsicWidth * density
            image.setLayerSize(0, baseScale.toInt(), baseScale.toInt())
            image.setLayerGravity(0, Gravity.LEFT or Gravity.BOTTOM)
            val imgScale = 0.6f * image.getDrawable(0).intrinsicWidth * density
            image.setLayerSize(1, imgScale.toInt(), imgScale.toInt())
            image.setLayerGravity(1, Gravity.RIGHT or Gravity.TOP)
            image.setPaddingMode(LayerDrawable.PADDING_MODE_STACK)
            IconCompat.createWithBitmap(image.toBitmap())
        } else {
            val baseRatio = 0.25f
            val baseInset = (backgroundIcon.intrinsicWidth * baseRatio * density).toInt()
            // The inset is split evenly between top and bottom and applied in full on the right;
            // for example, an inset of 20 gives 10 on top, 10 below and 20 on the right.
            val augmentInset = InsetDrawable(backgroundIcon, 0, baseInset / 2, baseInset, baseInset / 2)
            IconCompat.createWithBitmap(augmentInset.toBitmap())
        }
        return CarIcon.Builder(iconCompat).build()
    }
}
