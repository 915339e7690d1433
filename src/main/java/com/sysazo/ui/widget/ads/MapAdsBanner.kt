/*
 * Shows a map advertising banner: setValue stores an ad and starts loading its image with Glide,
 * and the banner appears only once show() is called after that image has loaded. The load callback
 * sets the shared imageLoaded flag and tells the registered MapBannerListener, which the host is
 * expected to answer by calling show(). Image taps forward the ad's deep link to the listener; the
 * close button notifies the listener and then runs hide().
 */
package com.sysazo.ui.widget.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sysazo.value.AnnounceInfoValue.AdsInfoValue

/**
 * マップの広告用バナー
 */
class MapAdsBanner(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Current ad; null until setValue, which makes bindAd hide the whole banner.
     */
    private var adsInfo: AdsInfoValue? = null
    /**
     * Gate for show(); true only after the image for the current ad has been delivered by Glide.
     */
    private var imageLoaded = false
    private var mapBannerListener: MapBannerListener? = null

    /**
     * Does not make the banner visible itself; visibility only turns on later through show().
     */
    private fun bindAd() {
        val adInfo = adsInfo
        // A missing ad, deep link or image URL all end here, because the safe calls yield null and
        // isNullOrBlank treats null as blank.
        if (adInfo?.deepLink.isNullOrBlank() || adInfo?.imgUrl.isNullOrBlank()) {
            visibility = GONE
            return
        }
        val adImage = findViewById<ImageView>(R.id.popup_ads)
        Glide.with(adImage)
            .load(adInfo?.imgUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageLoaded = true
                    mapBannerListener?.onImageLoaded()
                    // Returning false lets Glide still put the drawable into adImage.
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
                    // Only the image is hidden, not the banner; imageLoaded stays false, so show()
                    // keeps refusing to display this ad.
                    adImage.visibility = View.GONE
                    return false
                }
            })
            .into(adImage)
        adImage.setOnClickListener { v -> handleAdClick(this, v) }
        findViewById<View>(R.id.popup_ads_close_button).setOnClickListener { v -> handleCloseClick(this, v) }
    }

    fun hide() {
        if (visibility == GONE) {
            return
        }
        // The animation is started before GONE is set so the scale-out can still play.
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.map_ad_banner_scale_to_hide))
        visibility = GONE
    }

    fun show() {
        // Skipping when already VISIBLE keeps onAdShown from firing twice for one appearance.
        if (!imageLoaded || visibility == VISIBLE) {
            return
        }
        visibility = VISIBLE
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.map_ad_banner_scale_to_show))
        mapBannerListener?.onAdShown(adsInfo?.id)
    }

    fun setMapBannerListener(l: MapBannerListener) {
        mapBannerListener = l
    }

    fun setValue(v: AdsInfoValue) {
        adsInfo = v
        // Cleared before rebinding so show() waits for the new ad's image instead of trusting the
        // previous one.
        imageLoaded = false
        bindAd()
    }

    companion object {
        private fun handleAdClick(banner: MapAdsBanner, view: View) {
            banner.mapBannerListener?.onAdClicked(banner.adsInfo?.deepLink)
        }

        private fun handleCloseClick(banner: MapAdsBanner, view: View) {
            // The listener is told first; hide() then does nothing if the banner is already GONE.
            banner.mapBannerListener?.onAdClosed()
            banner.hide()
        }
    }

    /**
     * Map Ad Banner Listener.
     */
    interface MapBannerListener {
        /**
         * 広告クリック時のコールバック.
         *
         * @param deepLink ディープリンク
         */
        fun onAdClicked(deepLink: String?)

        fun onAdClosed()

        fun onAdShown(adId: String?)

        /**
         * 広告画像の読み込み完了時のコールバック.
         */
        fun onImageLoaded()
    }
}
