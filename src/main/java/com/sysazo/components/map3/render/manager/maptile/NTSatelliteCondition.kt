/*
 * Holds the satellite-layer tile zoom correction, kept at zero or above, and calls the internal
 * listener whenever the stored value actually changes.
 */
package com.sysazo.components.map3.render.manager.maptile

/**
 * 航空写真レイヤーの状態を保持します。
 */
class NTSatelliteCondition {

	/**
	 * 航空写真レイヤーの状態変化を通知するリスナー。
	 */
	internal var listener: OnChangeStatusListener? = null
		@JvmName("setListenerInternal")
		set

	/**
	 * タイルズームに対してどの程度縮尺を補正するか。
	 * 0.0f 未満の値は 0.0f に補正されます。
	 */
	var tileZoomCorrection: Float by NormalizedFloatObservable(0.0f, this)

	/**
	 * 航空写真レイヤーの状態を通知するリスナー。
	 */
	interface OnChangeStatusListener {

		/**
		 * 状態変化を通知。
		 */
		fun onChangeStatus()
	}
}
