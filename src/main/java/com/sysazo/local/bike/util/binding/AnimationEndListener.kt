/*
 * Wraps a lambda as an Animator listener that runs it only when the animation ends.
 */
package com.sysazo.local.bike.util.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
