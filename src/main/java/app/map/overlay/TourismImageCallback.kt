/*
 * Builds the map label for one tourism spot when Glide finishes loading its image. It acts as a
 * request listener bound to a TourismSpotStyler, the spot and a scale. Both outcomes write an
 * NTElnoRixLetteringStyleInfo into the styler's styleInfoCache under the spot and then call the
 * styler's onTourismImageLoaded with that spot. A failed load falls back to the styler's default
 * text label with the stock tourism icon. A successful load inflates the top-ranking layout with
 * the image, title and optional catch copy, using the styler's current colours.
 */
package app.map.overlay

import com.sysazo.value.elnorix.TourismIconStyle
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import com.sysazo.local.bike.R.dimen as DimenRes
import app.drawable2.DrawableRes
import com.sysazo.local.bike.R.id as IdRes
import com.sysazo.local.bike.R.layout as LayoutRes
import map.traffic.AnchorPosition
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringLabelStyle
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringStyleInfo
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig.ZOOM_MAX_LEVEL
import com.sysazo.map.manager.marker.widget.TourismOutlineTextView

/**
 * One instance serves one Glide request; spotScale is used as the start of the label's zoom range,
 * up to ZOOM_MAX_LEVEL.
 */
internal class TourismImageCallback(
    private val owner: TourismSpotStyler,
    private val spot: NTElnoRixData,
    private val spotScale: Float,
) : RequestListener<Drawable> {
    
    /** 画像ロード失敗 */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // On failure the spot still gets a label, built by the styler with the default tourism
        // icon, so it is not left without a cached style.
        owner.styleInfoCache[spot] = owner.createTourismLabelStyle(
            spot.name,
            DrawableRes.map_icon_tourism_default,
            spotScale
        )
        owner.onTourismImageLoaded(spot)
        // Returning false lets Glide carry on with its normal failure handling for the target.
        return false
    }
    
    /** 画像ロード完了 */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        val drawable: Drawable = resource
        // The view is inflated without a parent, so it is not attached to any hierarchy and is
        // handed to the label style as is.
        val view = owner.layoutInflater.inflate(
            LayoutRes.widget_map_spot_tourism_topranking,
            null
        )
        view.findViewById<ImageView>(IdRes.map_spot_tourism_image).apply {
            setImageDrawable(drawable)
        }
        view.findViewById<TourismOutlineTextView>(IdRes.map_spot_tourism_title).apply {
            text = spot.name
            val width = owner.layoutInflater.context.resources
                .getDimension(DimenRes.map_spot_tourism_text_outline_stroke_width)
            textColor = owner.fillColor
            borderColor = owner.outlineColor
            outlineWidth = width
        }
        
        val catchCopy = spot.elnoRixTravelGuide?.catchCopy
        // The catch copy shows only when the styler's setting is VISIBLE and the spot's travel
        // guide has non-blank text; the text is still assigned when hidden.
        val isCatchCopyVisible =
            owner.catchCopyVisibility == TourismIconStyle.VISIBLE && !catchCopy.isNullOrBlank()
        view.findViewById<TourismOutlineTextView>(IdRes.map_spot_tourism_catch_copy).apply {
            isVisible = isCatchCopyVisible
            text = catchCopy
            val width = owner.layoutInflater.context.resources
                .getDimension(DimenRes.map_spot_tourism_text_outline_stroke_width)
            textColor = owner.catchCopyColor
            borderColor = owner.outlineColor
            outlineWidth = width
        }
        // The cache is written before onTourismImageLoaded runs, so a handler reading
        // styleInfoCache finds the new entry. This label is offset by labelOffsetRight, while the
        // fallback label uses labelOffsetLeft.
        owner.styleInfoCache[spot] = NTElnoRixLetteringStyleInfo.builder()
            .labelStyle(
                NTElnoRixLetteringLabelStyle.view(
                    view,
                    AnchorPosition.BOTTOM_LEFT,
                    NTVector2(owner.labelOffsetRight, 0f)
                )
            )
            .zoomRange(NTZoomRange(spotScale, ZOOM_MAX_LEVEL))
            .build()
        owner.onTourismImageLoaded(spot)
        return false
    }
}
