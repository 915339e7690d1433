/*
 * A guidance volume control made of a mute button and a slider from an inflated binding. Slider
 * positions 1 to VOLUME_STEPS map to a volume fraction, and higher positions map through ampTable
 * to an amplification factor. Releasing the slider turns its position into VolumeState.Slide,
 * stores muted, volume and volumeAmp, notifies the listener and logs the value. The mute button
 * reads the slider position to decide whether to send Muted or Unmuted. bind must be called first:
 * it stores the settings and the listener, installs the handlers, sets the slider range and then
 * pushes the state into the views.
 */
package com.sysazo.ui.widget.setting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.slider.Slider

import p1.ContextColorResolver
import t7.AnalyticsLogger
import wa.SettingGuidanceVolumeBinding

/**
 * 案内音量設定スライダー
 */
class SettingGuidanceVolumeSlider(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding = SettingGuidanceVolumeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /** 音量変更ハンドラ */
    fun interface OnVolumeChangeListener {
        // Receives Muted or Unmuted from the button, and Slide when a slider drag ends.
        fun onVolumeChanged(volume: VolumeState)
    }

    /** 音量の状態を表します */
    sealed interface VolumeState {
        /** 消音中 */
        object Muted : VolumeState
        /** 非消音中 */
        object Unmuted : VolumeState
        /** スライドバー値
         *  @param value スライドバーの値から変換した音量値
         */
        data class Slide(
            val value: Float
        ) : VolumeState {
            /** 消音設定されているかどうかを返します */
            val isMuted: Boolean
                get() = value == 0f
            /**
             * 音量値を返します。
             */
            val volume: Float
                get() = when {
                    // Position 0 still reports 0.1 as the volume, with isMuted true. Above 1 the
                    // value is an amplification factor, so volume stays at 1. Example: Slide(0.7)
                    // gives volume 0.7 and amp 1, while Slide(5) gives volume 1 and amp 5.
                    value == 0f -> 0.1f
                    value <= 1f -> value
                    else -> 1f
                }
            /**
             * 音量増幅量を返します。
             */
            val volumeAmp: Float
                get() = if (value > 1f) value else 1f
        }
    }

    /**
     * Null until bind runs, so earlier events update the views but notify no one.
     */
    private var listener: OnVolumeChangeListener? = null

    // 消音設定
    private var muted: Boolean = false
    // 音量値
    private var volume: Float = 1f
    // 音量増幅量
    private var volumeAmp: Float = 1f

    /**
     * 設定値を適用する
     * @param isMute ミュート設定
     * @param volume 音量値
     * @param volumeAmp 音量増幅量
     */
    fun bind(
        isMute: Boolean,
        volume: Float,
        volumeAmp: Float,
        listener: OnVolumeChangeListener
    ) {
        this.listener = listener
        this.muted = isMute
        this.volume = volume
        this.volumeAmp = volumeAmp
        setupListeners()
        updateUi()
    }

    private fun setupListeners() {
        binding.muteButton.setOnClickListener {
            // Branches on the slider position, not on the muted field. At 0 it unmutes, and
            // updateUi moves the slider back to the stored volume. The log value is the volume
            // when below 1, otherwise the amp: 0.4 logs "0.4", while volume 1 with amp 5 logs
            // "5.0".
            if (binding.volumeSlider.value == 0f) {
                muted = false
                updateUi()
                listener?.onVolumeChanged(VolumeState.Unmuted)
                val value: Float = if (volume < 1f) volume else volumeAmp
                AnalyticsLogger.log("navigation_volume", value.toString())
            } else {
                muted = true
                updateUi()
                listener?.onVolumeChanged(VolumeState.Muted)
                AnalyticsLogger.log("navigation_volume", "0.0")
            }
        }

        binding.volumeSlider.apply {
            addOnChangeListener { _, value, _ ->
                if (value == 0f) {
                    binding.muteButton.apply {
                        setImageResource(2131231292)
                        setColorFilter(ContextColorResolver.getColor(context, 2131100728))
                    }
                } else {
                    binding.muteButton.apply {
                        setImageResource(2131231293)
                        setColorFilter(ContextColorResolver.getColor(context, 2131100730))
                    }
                }
            }
            addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) {
                }
                override fun onStopTrackingTouch(slider: Slider) {
                    // Position 7 gives Slide(0.7): unmuted, volume 0.7, amp 1. Position 12 gives
                    // Slide(5): volume 1, amp 5.
                    val state = slider.value.toVolumeState()
                    muted = state.isMuted
                    volume = state.volume
                    volumeAmp = state.volumeAmp
                    listener?.onVolumeChanged(state)
                    val value: Float = if (volume < 1f) volume else volumeAmp
                    AnalyticsLogger.log("navigation_volume", value.toString())
                }
            })
            // Set here, before updateUi assigns a value, so whole steps and the range 0 to 13 (3
            // table entries + 10) are already in place.
            stepSize = 1f
            valueTo = (ampTable.size + VOLUME_STEPS).toFloat()
        }
    }

    private fun updateUi() {
        binding.muteButton.apply {
            setImageResource(
                if (muted) 2131231292 else 2131231293
            )
            setColorFilter(
                if (muted) {
                    ContextColorResolver.getColor(context, 2131100728)
                } else {
                    ContextColorResolver.getColor(context, 2131100730)
                }
            )
        }
        binding.volumeSlider.apply {
            // This is the inverse of toVolumeState. If amp is 1 or less, the position is volume ×
            // 10, so 0.7 gives 7. Otherwise the table key whose factor equals the amp is used, so
            // amp 5 gives 10 + 2 = 12. An amp missing from the table falls back to key 1, giving
            // position 11.
            value = if (muted) {
                0f
            } else {
                if (volumeAmp <= 1f) {
                    volume * VOLUME_STEPS
                } else {
                    VOLUME_STEPS + (ampTable.filter {
                        it.value == volumeAmp
                    }.firstNotNullOfOrNull { it.key } ?: 1f)
                }
            }
        }
    }

    companion object {

        private const val VOLUME_STEPS = 10

        /**
         * Keys are slider steps above VOLUME_STEPS; values are the amplification factors for those
         * steps.
         */
        private val ampTable = mapOf(
            1f to 2f,
            2f to 5f,
            3f to 10f
        )

        /**
         * Position 0 maps to Slide(0), which is muted. Positions up to 10 are divided by 10.
         * Higher positions look up ampTable at the offset above 10, so 11 gives 2, and a missing
         * key gives 1.
         */
        private fun Float.toVolumeState(): VolumeState.Slide {

            return when {
                this == 0f -> VolumeState.Slide(0f)
                this <= VOLUME_STEPS -> { VolumeState.Slide(this / VOLUME_STEPS) }
                else -> VolumeState.Slide(ampTable[this - VOLUME_STEPS] ?: 1f)
            }
        }
    }
}
