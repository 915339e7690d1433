package com.sysazo.components.map3.render.manager.busroute

import com.sysazo.components.map3.type.NTZoomRange
import map.traffic.BusType

/**
 * 路線バス表示条件.
 *
 * The request set decides which course types are fetched (it forms the request key); the show set
 * decides which of the fetched course types are drawn.
 */
open class NTBusRouteCondition {

    /** 状態変化リスナー. needClearAll is true when the cached items must be rebuilt. */
    fun interface NTOnBusRouteStatusChangeListener {
        fun onChangeStatus(condition: NTBusRouteCondition, needClearAll: Boolean)
    }

    private var statusChangeListener: NTOnBusRouteStatusChangeListener? = null

    /** Null means no zoom restriction. */
    private var zoomRange: NTZoomRange? = NTZoomRange(DEFAULT_BUS_ROUTE_MIN_ZOOM, DEFAULT_BUS_ROUTE_MAX_ZOOM)

    /** 表示有無. */
    open var isVisible: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            update(false)
        }

    /** 取得するコース種別. */
    var requestCourseTypeSet: Set<BusType> = emptySet()
        private set

    private var showCourseTypeSet: Set<BusType> = emptySet()

    /** Null条件でないか. */
    open val isValid: Boolean
        get() = true

    /** 取得するコース種別が設定されているか. */
    open val isValidRequestCourseTypeSet: Boolean
        get() = requestCourseTypeSet.isNotEmpty()

    /** 表示するコース種別が設定されているか. */
    open val isValidShowCourseTypeSet: Boolean
        get() = showCourseTypeSet.isNotEmpty()

    open fun isValidZoom(zoom: Float): Boolean {
        return zoomRange?.contains(zoom) ?: true
    }

    /** 表示するコース種別. */
    @Synchronized
    fun getShowCourseTypeSet(): Set<BusType> = showCourseTypeSet

    /**
     * 取得するコース種別を設定. A change alters the request key, so the cache is cleared.
     */
    @Synchronized
    fun setRequestCourseTypeSet(courseTypeSet: Set<BusType>) {
        if (requestCourseTypeSet == courseTypeSet) return
        requestCourseTypeSet = courseTypeSet.toSet()
        update(true)
    }

    /**
     * 表示するコース種別を設定. Only the drawing changes, the cache is kept.
     */
    @Synchronized
    fun setShowCourseTypeSet(courseTypeSet: Set<BusType>) {
        if (showCourseTypeSet == courseTypeSet) return
        showCourseTypeSet = courseTypeSet.toSet()
        update(false)
    }

    /**
     * ズームの有効範囲を設定.
     */
    fun setZoomRange(range: NTZoomRange?) {
        zoomRange = range?.let { NTZoomRange(it) }
        update(false)
    }

    open fun setOnBusRouteChangeListener(listener: NTOnBusRouteStatusChangeListener?) {
        statusChangeListener = listener
    }

    private fun update(needClearAll: Boolean) {
        statusChangeListener?.onChangeStatus(this, needClearAll)
    }

    /**
     * null条件. 実処理がなく、設定した条件を上書きすることがないNullパターン.
     */
    private class NTBusRouteNullCondition : NTBusRouteCondition() {
        override val isValid: Boolean
            get() = false

        override var isVisible: Boolean
            get() = false
            set(_) {}

        override val isValidRequestCourseTypeSet: Boolean
            get() = false

        override val isValidShowCourseTypeSet: Boolean
            get() = false

        override fun isValidZoom(zoom: Float): Boolean = false

        override fun setOnBusRouteChangeListener(listener: NTOnBusRouteStatusChangeListener?) {
        }
    }

    companion object {
        /** デフォルトの最小表示ズーム率. */
        private const val DEFAULT_BUS_ROUTE_MIN_ZOOM = 12f

        /** デフォルトの最大表示ズーム率. */
        private const val DEFAULT_BUS_ROUTE_MAX_ZOOM = 21f

        private val NULL_CONDITION: NTBusRouteCondition by lazy { NTBusRouteNullCondition() }

        @JvmStatic
        fun createNullCondition(): NTBusRouteCondition = NULL_CONDITION
    }
}
