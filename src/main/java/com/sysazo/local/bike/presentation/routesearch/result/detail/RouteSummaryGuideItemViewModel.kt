/*
 * Models the row kinds of a route summary guide list as a closed set of subtypes: start, guide
 * node, via point, connecting link, interchange and goal. Each subtype is an immutable holder
 * whose display values (background, icon, badge, label) are computed once at construction from its
 * constructor arguments. Since those derived values live in the class body, equality and copy use
 * only the constructor parameters, and copy recomputes them.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail

import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import app.bike.badge.BadgeContent
import app.bike.badge.BadgeSize
import app.guidepoint.GuidePoint
import app.route.bicycle.GuidePointDistance
import app.util8.isHighwayToHighway
import com.sysazo.local.bike.R
import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.route.IcType
import java.util.Date

sealed class RouteSummaryGuideItemViewModel {

    data class Start(
        val name: String,
        val date: Date
    ) : RouteSummaryGuideItemViewModel()

    data class Node(
        val name: String,
        val date: Date,
        private val libra: GuidePoint
    ) : RouteSummaryGuideItemViewModel() {
        /**
         * Highway-to-highway guide points get the highway background; every other point gets the
         * ordinal one.
         */
        @get:DrawableRes
        val backgroundRes: Int = if (libra.isHighwayToHighway) {
            R.drawable.route_detail_node_highway_bg
        } else {
            R.drawable.route_detail_node_ordinal_bg
        }

        /**
         * Nullable, so a point for which calculate returns null shows no icon.
         */
        @get:DrawableRes
        val icon: Int? = GuidePointDistance.calculate(libra, false)
    }

    data class Via(
        val name: String,
        val date: Date,
        private val viaIndex: Int // from zero.
    ) : RouteSummaryGuideItemViewModel() {
        /**
         * Indices 0 to 9 map to the numbered badges 1 to 10; any other value, such as 10 or a
         * negative index, falls to an Overflow badge carrying the raw index.
         */
        val icon: BadgeContent = when (viaIndex) {
            0 -> BadgeContent.Resource(R.drawable.vector_route_via1_medium)
            1 -> BadgeContent.Resource(R.drawable.vector_route_via2_medium)
            2 -> BadgeContent.Resource(R.drawable.vector_route_via3_medium)
            3 -> BadgeContent.Resource(R.drawable.vector_route_via4_medium)
            4 -> BadgeContent.Resource(R.drawable.vector_route_via5_medium)
            5 -> BadgeContent.Resource(R.drawable.vector_route_via6_medium)
            6 -> BadgeContent.Resource(R.drawable.vector_route_via7_medium)
            7 -> BadgeContent.Resource(R.drawable.vector_route_via8_medium)
            8 -> BadgeContent.Resource(R.drawable.vector_route_via9_medium)
            9 -> BadgeContent.Resource(R.drawable.vector_route_via10_medium)
            else -> BadgeContent.Overflow(viaIndex, BadgeSize.MEDIUM)
        }
    }

    data class Link(
        val name: String?,
        val distance: Int,
        @StringRes val nameRes: Int? = null
    ) : RouteSummaryGuideItemViewModel()

    data class Ic(
        val name: String,
        val roadName: String,
        val highwayUpDown: Int?,
        val date: Date,
        @IntRange(from = 0) val arrivalMinute: Int,
        val icType: IcType,
        @IntRange(from = 0) val distance: Int,
        val coord: Coord
    ) : RouteSummaryGuideItemViewModel() {
        @get:DrawableRes
        val icon: Int = icType.iconRes
        /**
         * Codes 1 to 4 pick a direction label; null or any other code yields an empty string,
         * which spotName then drops.
         */
        private val stairName: String =
            when (highwayUpDown) {
                1 -> HIGHWAY_UP
                2 -> HIGHWAY_DOWN
                3 -> HIGHWAY_OUTER
                4 -> HIGHWAY_INNER
                else -> ""
            }
        /**
         * There is no else branch, so every IcType value must be listed here or this will not
         * compile.
         */
        private val entranceName: String = when (icType) {
            IcType.IN -> IC_IN
            IcType.OUT -> IC_OUT
        }
        /**
         * Empty parts are dropped before joining, so no double spaces appear; for example, road
         * "R", name "N", a null direction and OUT give "R N 出口".
         */
        val spotName: String = listOf(
            roadName,
            name,
            stairName,
            entranceName
        ).filter { it.isNotEmpty() }.joinToString(" ")

        companion object {

            private const val HIGHWAY_UP = "上り"
            private const val HIGHWAY_DOWN = "下り"
            private const val HIGHWAY_OUTER = "外回り"
            private const val HIGHWAY_INNER = "内回り"

            private const val IC_IN = "入口"
            private const val IC_OUT = "出口"
        }
    }

    data class Goal(
        val name: String,
        val date: Date,
        val hasWalkRoute: Boolean,
        val isTrain: Boolean
    ) : RouteSummaryGuideItemViewModel()
}
