/*
 * Remembers the last guide image ID checked and whether it loaded, so repeated checks for the same
 * ID skip reloading; a failed ID is retried on the next call.
 */
package guide.via

import app.guidepoint.GuidanceInfo

/**
 * ガイド画像キャッシュオブジェクト
 */
class ImageSlot {

    /** 現在のキャッシュ画像ID */
    var imageId = -1

    /** キャッシュ済みかどうか */
    var loaded = false

    /**
     * 指定のガイド画像IDでキャッシュの有無を確かめ、その結果を返します。
     * 一度でもロードできた場合は次回からTrueを返すようになります。
     */
    fun loadImage(guidanceInfo: GuidanceInfo, imageId: Int): Boolean {
        if (imageId == -1) return false
        if (this.imageId == imageId && loaded) return true

        this.imageId = imageId
        // The loaded image is recycled at once, and only whether loading succeeded is kept.
        loaded = guidanceInfo.loadImage(imageId)?.also { it.recycle() } != null
        return loaded
    }

    /**
     * キャッシュクリア
     */
    fun clear() {
        imageId = -1
        loaded = false
    }
}
