/*
 * Satisfies CancelCallbacks with no network work behind it: the tag is only stored, the priority
 * is always LOW, the two setters ignore their input, and cancel just forwards to the listener.
 */
package com.sysazo.components.map3.options.access.loader.online.common

import com.android.volley.Request
import request.CancelCallbacks
import request.RequestPriority
import net.norvivia.NetworkRequest2

/**
 * リクエストクラス.
 *
 * @param cancelListener キャンセルリスナー
 */
class NTEmptyRequest(
        val cancelListener: CancelCallbacks.CancelListener
) : CancelCallbacks {

    private var mTag: Any? = null

    fun setEndRequestListener(listener: NetworkRequest2.EndRequestListener?) {}

    override fun getTag(): Any? {
        return mTag
    }

    override fun setTag(tag: Any?): Request<*>? {
        mTag = tag
        // Returns null because there is no Volley request to hand back for chaining.
        return null
    }

    override fun cancel() {
        cancelListener.onCancel()
    }

    override fun getMapRequestPriority(): RequestPriority {
        return RequestPriority.LOW
    }

    fun setMapRequestPriority(priority: RequestPriority?) {}
}
