/*
 * Rotates a compass view's base and goal arrow toward new headings, animating only while the view
 * is shown and laid out. The view's compassAngle and goalAngle hold the last applied angles. Each
 * call reads them as the animation start and then overwrites them, so calls made while hidden
 * still make the next animation start from the right place.
 */
@file:JvmName("CompassDirectionViewBindingsKt")

package app.navi.guidance

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.sysazo.naviparts.view.navi.widget.CompassDirectionView

fun CompassDirectionView.updateCompassDirection(
    directionGPS: Float,
    targetDirection: Float,
    level: Int
) {
    // アイコンのレベルを変更
    goalDirectionImage.apply {
        setImageLevel(level)
    }
    currentPositionImage.apply {
        setImageLevel(level)
    }
    // アニメーションを適用
    val compassBase = compassBase
    // Folds a negative GPS heading into 0 to 360, so -30 becomes 330.
    var compassDirection = directionGPS
    while (compassDirection < 0) {
        compassDirection += 360
    }
    val nextCompassAngle = compassDirection % 360

    // The goal direction is kept within -180 to 180, so 270 becomes -90.
    var nextGoalAngle = targetDirection
    while (nextGoalAngle < -180) {
        nextGoalAngle += 360
    }
    while (nextGoalAngle > 180) {
        nextGoalAngle -= 360
    }

    // 可視の時だけアニメーションを適用する
    if (isShown && height != 0 && width != 0) {
        val pivotCompassBaseX = compassBase.width / 2f
        val pivotCompassBaseY = compassBase.height / 2f
        val currentCompassAngle = 360 - compassAngle
        var bindedCompassAngle = 360 - nextCompassAngle
        // The base turns opposite to the heading. Its target is shifted by whole turns to within
        // 180 of the start so the animation takes the short way: a start of 350 and a target of 30
        // becomes 350 to 390.
        while (bindedCompassAngle - currentCompassAngle > 180) {
            bindedCompassAngle -= 360
        }
        while (currentCompassAngle - bindedCompassAngle > 180) {
            bindedCompassAngle += 360
        }
        val compassBaseAnim = RotateAnimation(
            currentCompassAngle,
            bindedCompassAngle,
            Animation.ABSOLUTE, pivotCompassBaseX,
            Animation.ABSOLUTE, pivotCompassBaseY
        ).apply {
            duration = 1000L
            fillAfter = true
        }
        compassBase.startAnimation(compassBaseAnim)

        // The goal arrow shares the base's pivot and turns by the base angle plus the goal offset,
        // shortened the same way.
        val currentGoalAngle = currentCompassAngle + goalAngle
        var goalImageAngle = bindedCompassAngle + nextGoalAngle
        while (goalImageAngle - currentGoalAngle > 180) {
            goalImageAngle -= 360
        }
        while (currentGoalAngle - goalImageAngle > 180) {
            goalImageAngle += 360
        }
        val goalImageAnim = RotateAnimation(
            currentGoalAngle,
            goalImageAngle,
            Animation.ABSOLUTE, pivotCompassBaseX,
            Animation.ABSOLUTE, pivotCompassBaseY
        ).apply {
            duration = 1000L
            fillAfter = true
        }
        goalDirectionImage.startAnimation(goalImageAnim)

        compassAngle = nextCompassAngle
        goalAngle = nextGoalAngle
    } else {
        compassAngle = nextCompassAngle
        goalAngle = nextGoalAngle
    }
}
