@file:JvmName("ImageViewBindings")

package app.ui.binding

import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.widget.ImageView
import androidx.core.graphics.ColorUtils
import com.sysazo.local.bike.R.dimen as DimenRes
import app.resource4.DrawableResourceIds
import app.util8.getResourceFloat
import app.util8.getThemeColor
import app.bike.badge.BadgeContent
import app.bike.badge.BadgeRenderer
import com.bumptech.glide.Glide
import kotlin.math.roundToInt

/**
 * ImageView に文字列リソースIDからコンテンツ説明を設定する。
 *
 * @param resId 文字列リソースID。null または 0 の場合は何もしない
 */
fun setContentDescriptionRes(
    imageView: ImageView,
    resId: Int?,
) {
    // 0 is never a valid resource ID, so it is treated like null.
    if (resId == null || resId == 0) return
    imageView.contentDescription = imageView.context.getString(resId)
}

/**
 * ImageView にドローアブルリソースIDを設定する。
 *
 * @param drawableId 設定するドローアブルのリソースID
 */
fun setImageResourceOrNull(
    imageView: ImageView,
    drawableId: Int?,
) {
    // On an Int? this is only a null check.
    if (drawableId === null) return
    imageView.setImageResource(drawableId)
}

/**
 * ImageView に BadgeContent モデルから画像を設定する。
 *
 * `Resource` の場合は `setImageResource`、`Overflow` の場合は `render` を呼び出す。
 *
 * @param model 表示する BadgeContent モデル。null の場合は何もしない
 */
fun setImageFromModel(
    imageView: ImageView,
    model: BadgeContent?,
) {
    if (model == null) return
    when (model) {
        is BadgeContent.Resource -> {
            imageView.setImageResource(model.resId)
        }
        is BadgeContent.Overflow -> {
            // The overflow badge is rendered to a new bitmap on every bind.
            imageView.setImageBitmap(BadgeRenderer.render(imageView.context, model.index, model.size))
        }
    }
}

/**
 * ImageView の表示画像を任意の URL から読み込んで設定する。
 *
 * @param url 読み込む URL。null または空白の場合は何もしない
 */
fun loadImageUrl(
    imageView: ImageView,
    url: String?,
) {
    if (url.isNullOrBlank()) return
    // A blank URL returns early and does not clear the image already shown.
    Glide.with(imageView).load(url).into(imageView)
}

/**
 * ImageView の表示画像を展開/折りたたみアイコンに切り替える。
 * レイアウト済みの場合はアニメーション付きアイコンを再生する。
 *
 * @param expand 展開状態の場合 true
 * @param isDispUp 矢印の向き
 */
fun setExpandRotateAnimation(
    view: ImageView,
    expand: Boolean,
    isDispUp: Boolean = false,
) {
    // The animated icon plays only after layout, so the first bind shows a static icon without
    // running the transition.
    if (view.isLaidOut) {
        var iconCollapse = DrawableResourceIds.expand_animated
        var iconExpand = DrawableResourceIds.collapse_animated
        // With isDispUp false, the default, the icons swap: expanded shows expand_animated and
        // collapsed shows collapse_animated.
        if (!isDispUp) {
            val temp = iconCollapse
            iconCollapse = iconExpand
            iconExpand = temp
        }
        // The cast throws ClassCastException if the resource does not inflate to an Animatable.
        view.setImageResource(if (expand) iconExpand else iconCollapse)
        (view.drawable as Animatable).start()
    } else {
        var iconCollapse = DrawableResourceIds.vector_drop_down
        var iconExpand = DrawableResourceIds.vector_drop_up
        // With isDispUp false, expanded shows vector_drop_down and collapsed shows vector_drop_up.
        if (!isDispUp) {
            val temp = iconCollapse
            iconCollapse = iconExpand
            iconExpand = temp
        }
        view.setImageResource(if (expand) iconExpand else iconCollapse)
    }
}

/**
 * ImageView に tint 色を設定する。
 *
 * @param color 設定する色。0 の場合は tint を解除する
 */
fun ImageView.setImageTintColor(color: Int) {
    // 0 (transparent black) means "no tint", so a fully transparent tint can never be set.
    if (color == 0) {
        imageTintList = null
        return
    }
    imageTintList = ColorStateList.valueOf(color)
}

/**
 * ImageView に条件に応じたテーマ色の tint を設定する。
 *
 * @param condition 条件値。true/false で色種別を分岐
 * @param colorIdOnTrue 条件が true の場合に使用する色リソースID
 * @param colorIdOnFalse 条件が false の場合に使用する色リソースID
 */
fun ImageView.setTintByCondition(
    condition: Boolean,
    colorIdOnTrue: Int,
    colorIdOnFalse: Int,
) {
    val colorId = if (condition) colorIdOnTrue else colorIdOnFalse
    setImageTintColor(context.getThemeColor(colorId))
}

/**
 * ImageView にテーマ色の tint を設定する。
 *
 * @param colorId 色リソースID
 */
fun ImageView.setTintRes(colorId: Int) {
    setImageTintColor(context.getThemeColor(colorId))
}

/**
 * ImageView にテーマ色の tint を設定する。
 *
 * @param colorId 色リソースID
 * @param enable 有効時は不透明、無効時は半透明にするか
 */
fun ImageView.setTintAlpha(
    colorId: Int,
    enable: Boolean,
) {
    val color = context.getThemeColor(colorId)
    if (enable) {
        setImageTintColor(color)
    } else {
        // The alpha of the theme colour is replaced by factor × 255, rounded. For example, a
        // factor of 0.5 gives 127.5, which rounds to 128.
        setImageTintColor(ColorUtils.setAlphaComponent(color, (context.getResourceFloat(DimenRes.alpha_disabled) * 255f).roundToInt()))
    }
}
