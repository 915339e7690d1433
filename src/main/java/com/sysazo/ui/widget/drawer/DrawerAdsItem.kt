/*
 * Drawer entry that shows one advertisement image and reports an impression for it. bindAd runs on
 * inflation and on setValue until a load has been started; the Glide callback marks
 * impressionReady, and checkImpression then reports the ad id to the registered listener each time
 * the drawer base class calls it.
 */
package com.sysazo.ui.widget.drawer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysazo.value.AnnounceInfoValue.AdsInfoValue

/**
 * ドロワー広告アイテム
 */
class DrawerAdsItem(context: Context?, attrs: AttributeSet?) : BaseDrawerItem(context, attrs) {

    private var adsInfo: AdsInfoValue? = null
    private var impressionListener: DrawerImpressionListener? = null
    /**
     * Set as soon as a load is started, not when it finishes; later setValue calls then only swap
     * the stored ad without reloading the image.
     */
    private var imageLoaded = false
    /**
     * Set by a successful image load and never cleared, so every later checkImpression call
     * reports again.
     */
    private var impressionReady = false

    override fun onReset() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit

    /**
     * 画像の読み込みが完了していればインプレッションを通知する
     */
    override fun checkImpression() {
        // Local copies let the null checks smart-cast the mutable fields.
        val impressionListener = impressionListener
        val adsInfo = adsInfo
        if (impressionReady && impressionListener != null && adsInfo != null) {
            impressionListener.onImpression(adsInfo.id)
        }
    }

    override fun onEnter() = Unit

    override fun onLeave() = Unit

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no value set yet, adsInfo is null and the item is hidden here.
        bindAd()
    }

    fun setOnImpressionListener(listener: DrawerImpressionListener) {
        impressionListener = listener
    }

    fun setValue(v: AdsInfoValue) {
        adsInfo = v
        // If an earlier bind hid the item for missing fields, imageLoaded is still false, so a new
        // value is tried again.
        if (!imageLoaded) {
            bindAd()
        }
    }

    private fun bindAd() {
        val adsInfo = adsInfo
        if (adsInfo?.deepLink.isNullOrBlank() || adsInfo?.imgUrl.isNullOrBlank()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val adImage = findViewById<ImageView>(R.id.item_drawer_ads_image)
        Glide.with(adImage)
            .load(adsInfo?.imgUrl)
            .H0(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    impressionReady = true
                    return false
                }

                /**
                 * 画像の読み込みに失敗した場合
                 * View の表示を消す
                 */
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // The item itself stays visible and impressionReady stays false, so no
                    // impression is ever reported.
                    adImage.visibility = View.GONE
                    return false
                }
            })
            .into(adImage)
        imageLoaded = true
    }

    interface DrawerImpressionListener {
        fun onImpression(adId: String?)
    }
}
