/*
 * Builds the map marker for one route-arrange spot. The default icon argument renders a layout
 * into a bitmap through createBitmapIcon before the BitmapMarker superclass is constructed, and
 * the spot type chooses the superclass marker type. The init block picks the anchor gravity and,
 * for spot types that show a callout, attaches a callout that starts hidden. The callout's buttons
 * and tap area call lambdas held in fields that setupCallout fills in. Those fields are read on
 * each tap, so setupCallout may run after construction, and taps before it do nothing.
 */
package com.sysazo.local.bike.presentation.routearrange

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sysazo.components.map3.render.layer.marker.MarkerCallout
import com.sysazo.components.map3.render.layer.marker.MarkerIconLayer
import com.sysazo.local.bike.R
import com.sysazo.map.manager.marker.BitmapMarker
import com.sysazo.map.manager.marker.MarkerType
import map.traffic.AnchorPosition
import map.traffic.CalloutPosition

/**
 * ルートアレンジのマーカー
 *
 * 出発地・目的地・経由地・通過候補を表現する子クラス。
 */
internal class RouteArrangeMarker(
    context: Context,
    val spotData: RouteArrangeSpotData,
    icon: Bitmap = createBitmapIcon(context, spotData)
) : BitmapMarker(
    context,
    when (spotData.spotType) {
        /**
         * START maps to DEPARTURE and GOAL to DESTINATION; every other type, including
         * VIA_CANDIDATE and TWO_STAGE_RIGHT_TURN, falls through to VIA.
         */
        RouteArrangeSpotType.START -> MarkerType.DEPARTURE
        RouteArrangeSpotType.GOAL -> MarkerType.DESTINATION
        else -> MarkerType.VIA
    },
    spotData.location,
    icon
) {
    // These stay null until setupCallout runs. The callout listeners reach them through the
    // instance rather than copying them, so a later setupCallout call replaces what the buttons
    // invoke.
    private var onDeleteClick: (() -> Unit)? = null
    private var onStreetViewClick: (() -> Unit)? = null
    private var onSpotDetailClick: (() -> Unit)? = null

    init {
        // 通過候補・二段右折スポットの場合はcalloutを表示しない
        val hasCallout = spotData.spotType.showsCallout()

        // Candidate and two-stage right-turn icons are centred on the location, while the other
        // four types use BOTTOM gravity.
        setGravity(
            if (spotData.spotType == RouteArrangeSpotType.VIA_CANDIDATE ||
                spotData.spotType == RouteArrangeSpotType.TWO_STAGE_RIGHT_TURN
            ) {
                AnchorPosition.CENTER
            } else {
                AnchorPosition.BOTTOM
            }
        )

        // The callout is added and then hidden at once, so every marker starts with its callout
        // closed. Types for which showsCallout is false get no callout, and their setupCallout
        // callbacks can never fire.
        if (hasCallout) {
            addCallout(createCallout(context, spotData.name))
            hideCallout()
        }
    }

    // This reads the parameter it is given; createCallout passes the spotData property.
    private fun canDeleteSpot(spotData: RouteArrangeSpotData): Boolean {
        return spotData.spotType.canDelete()
    }

    private fun createCallout(context: Context, name: String): MarkerCallout {
        val anchor = AnchorPosition.BOTTOM
        val resource = context.resources
        val view =
            LayoutInflater.from(context).inflate(R.layout.route_arrange_spot_callout, null).apply {
                findViewById<TextView>(R.id.title)?.apply {
                    text = name
                }
                // callout領域をタップした際もスポット詳細を表示する
                setOnClickListener {
                    onSpotDetailClick?.invoke()
                }
            }

        // 下部ボタンのオフセット
        val layoutSpaceBottom =
            resource.getDimensionPixelSize(R.dimen.route_arrange_callout_bottom_button_offset_x)
                .toFloat()
        val layoutOffsetBottomY =
            resource.getDimensionPixelSize(R.dimen.route_arrange_callout_bottom_button_offset_y)
                .toFloat()

        // 右側ボタン（詳細ボタン）のオフセット
        val layoutSpaceBottomRight =
            resource.getDimensionPixelSize(R.dimen.route_arrange_callout_right_button_offset_x)
                .toFloat()
        val layoutOffsetRightY =
            resource.getDimensionPixelSize(R.dimen.route_arrange_callout_right_button_offset_y)
                .toFloat()

        // This decides how many bottom buttons there are and where the street view button goes.
        val isDeleteSpot = canDeleteSpot(spotData)

        val callout = MarkerCallout(view).apply {
            setAnchor(CalloutPosition.TOP)

            // このスポットが削除可能かどうかでボタン表示の制御を行う
            if (isDeleteSpot) {
                // 削除ボタン
                addItem(MarkerIconLayer().apply {
                    setNormalResId(R.drawable.route_arrange_spot_callout_remove_button)
                    selectListener = MarkerIconLayer.MarkerSelectListener { onDeleteClick?.invoke() }
                    this.anchor = anchor
                    // The delete button sits to the left by the x offset. For example, if the
                    // dimension is 40px, delete goes to (-40, y) and street view to (40, y),
                    // symmetric about the shared bottom anchor.
                    setOffset(PointF(-1 * layoutSpaceBottom, layoutOffsetBottomY))
                })
            }

            // ストリートビューボタン（削除可能かどうかでオフセット制御）
            addItem(MarkerIconLayer().apply {
                val defaultSpace = layoutSpaceBottom
                val overlapSpace = 0f
                // With no delete button, street view moves to x = 0 and takes the centre position
                // alone.
                val space = if (isDeleteSpot) defaultSpace else overlapSpace
                setNormalResId(R.drawable.route_arrange_spot_callout_streetview_button)
                selectListener = MarkerIconLayer.MarkerSelectListener { onStreetViewClick?.invoke() }
                this.anchor = anchor
                setOffset(PointF(space, layoutOffsetBottomY))
            })

            // 詳細（i）ボタン
            addItem(MarkerIconLayer().apply {
                setNormalResId(R.drawable.route_arrange_spot_callout_info_button)
                selectListener = MarkerIconLayer.MarkerSelectListener { onSpotDetailClick?.invoke() }
                // Unlike the bottom buttons, the info button uses the TOP anchor and its own
                // right-button dimensions.
                this.anchor = AnchorPosition.TOP
                setOffset(PointF(layoutSpaceBottomRight, layoutOffsetRightY))
            })
        }

        return callout
    }

    /**
     * コールアウトのボタンタップ処理を設定する
     *
     * @param onDelete 削除ボタンタップ時のコールバック
     * @param onStreetView ストリートビューボタンタップ時のコールバック
     * @param onSpotDetail 詳細ボタン・callout領域タップ時のコールバック
     */
    fun setupCallout(
        onDelete: () -> Unit,
        onStreetView: () -> Unit,
        onSpotDetail: () -> Unit
    ) {
        // Calling this again overwrites all three callbacks together; no earlier lambda is kept.
        this.onDeleteClick = onDelete
        this.onStreetViewClick = onStreetView
        this.onSpotDetailClick = onSpotDetail
    }

    companion object {
        /**
         * マーカーアイコンを Bitmap として生成する
         *
         * @param context コンテキスト
         * @param spotData スポットデータ
         * @return 背景画像とスポット番号を組み合わせた Bitmap
         */
        fun createBitmapIcon(context: Context, spotData: RouteArrangeSpotData): Bitmap {
            // The function lives in the companion object so the constructor's default argument can
            // call it before the instance exists.
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.map_marker_route_arrange_spot_layout, null)

            val iconView = view.findViewById<ImageView>(R.id.route_arrange_spot_icon)
            val numberView = view.findViewById<TextView>(R.id.route_arrange_spot_number)

            // スポット種別に応じて背景画像を設定
            val iconRes = when (spotData.spotType) {
                RouteArrangeSpotType.START -> R.drawable.map_marker_route_arrange_start
                RouteArrangeSpotType.GOAL -> R.drawable.map_marker_route_arrange_goal
                RouteArrangeSpotType.VIA_EXISTING -> R.drawable.map_marker_route_arrange_via_existing_background
                RouteArrangeSpotType.VIA_ADDED -> R.drawable.map_marker_route_arrange_via_added_background
                RouteArrangeSpotType.VIA_CANDIDATE -> R.drawable.map_marker_route_arrange_handle
                RouteArrangeSpotType.TWO_STAGE_RIGHT_TURN -> R.drawable.map_marker_route_arrange_two_stage_right_turn
            }
            iconView.setImageResource(iconRes)

            // 経由地（既存・追加）のみ番号テキストを表示
            if (spotData.spotType == RouteArrangeSpotType.VIA_EXISTING || spotData.spotType == RouteArrangeSpotType.VIA_ADDED) {
                // The zero-based viaIndex becomes a one-based label, so viaIndex 2 shows "3". The
                // default -1 gives empty text, yet the view is still made visible.
                numberView.text =
                    if (spotData.viaIndex >= 0) (spotData.viaIndex + 1).toString() else ""
                numberView.visibility = View.VISIBLE
            } else {
                numberView.visibility = View.GONE
            }

            // View のサイズを確定してから Bitmap に描画する
            view.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // ARGB_8888 keeps the alpha channel, so transparent parts of the drawable stay
            // transparent on the map.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            return bitmap
        }
    }
}
