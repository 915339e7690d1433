/*
 * Shows a navigation itinerary as a vertical list whose first row is an arrival summary and whose
 * other rows are filtered transit points. setupList builds the adapter over the same ArrayList the
 * layout owns and attaches it with a divider. It must run before updateTransitPoints or refresh,
 * because both use that adapter. updateTransitPoints rebuilds the points from the TARGET entries
 * of a GuidanceInfo, refills the shared list in place and hands the guide to the adapter for the
 * arrival row. Tapping a non-final transit row sends its list position to the viewer's map state
 * controller.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import util.TimeFormatter;

import viewer.MapPartsViewer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import format.DistanceFormatter;

import listener.GuidanceListener;

import java.util.ArrayList;
import java.util.List;

import guidance.GuidePointViewData;
import guidance.GuidanceInfo;

/**
 * 入力地点リストレイアウト.
 */
public final class NaviPartsFenvaDexTransitPointListLayout extends ConstraintLayout {

    public NaviPartsFenvaDexTransitPointListLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null until setupList runs, and updateTransitPoints dereferences it.
     */
    private TransitPointAdapter adapter = null;

    /**
     * The adapter keeps this same list object, so the list is only cleared and refilled, never
     * reassigned. A new list would leave the adapter showing the old rows.
     */
    private ArrayList<TransitPoint> transitPoints = new ArrayList<>();

    private enum ViewType {
        /**
         * 到着地点.
         */
        ARRIVAL_POINT,
        /**
         * 経由地.
         */
        TRANSIT_POINT;

        /**
         * Maps a view-type int back to the enum. Any ordinal with no match falls back to
         * TRANSIT_POINT, which onCreateViewHolder also treats as its default.
         */
        static ViewType fromOrdinal(int ordinal) {
            for (ViewType type : values()) {
                if (type.ordinal() == ordinal) {
                    return type;
                }
            }
            return TRANSIT_POINT;
        }
    }

    private interface OnPointClickListener {
        void onPointClick(int position);
    }

    public void setupList(final MapPartsViewer viewer) {
        // The callback gets a zero-based index into transitPoints, already shifted past the
        // arrival row.
        adapter = new TransitPointAdapter(this.getContext(), transitPoints, new OnPointClickListener() {
            @Override
            public void onPointClick(int position) {
                viewer.getMapStateController().selectTransitPoint(position);
            }
        });
        // Item ids are plain positions (see getItemId), so an id follows a row slot rather than a
        // particular point.
        adapter.setHasStableIds(true);

        final RecyclerView recyclerView = findViewById(R.id.mapparts_navi_my_spin_transit_point_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        // The divider is added only when the drawable resolves; otherwise rows show without
        // separators.
        final Drawable divider = this.getContext().getDrawable(R.drawable.mapparts_navi_divider_line);
        if (divider != null) {
            final DividerItemDecoration dividerDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
            dividerDecoration.setDrawable(divider);
            recyclerView.addItemDecoration(dividerDecoration);
        }

        recyclerView.setAdapter(adapter);
    }

    /**
     * Row 0 is the arrival row and row n shows points[n - 1]. The list reference is shared with
     * the enclosing layout, which changes it and then calls notifyDataSetChanged.
     */
    private static class TransitPointAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private ArrayList<TransitPoint> points;
        private OnPointClickListener listener;

        TransitPointAdapter(final Context context, ArrayList<TransitPoint> points, OnPointClickListener onPointClickListener) {
            this.inflater = LayoutInflater.from(context);
            this.points = points;
            this.listener = onPointClickListener;
        }

        /**
         * Null until the first setGuide call, and while it is null the arrival row binds nothing.
         */
        private GuidanceInfo guide;

        void setGuide(GuidanceInfo guide) {
            this.guide = guide;
        }

        @Override
        public int getItemCount() {
            // The extra slot is the arrival row, so an empty point list still gives one row.
            return this.points.size() + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ViewType.ARRIVAL_POINT.ordinal();
            } else {
                return ViewType.TRANSIT_POINT.ordinal();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof ArrivalViewHolder) {
                // With no guide yet, the arrival row keeps whatever its views already show.
                if (guide == null) {
                    return;
                }
                final ArrivalViewHolder holder = (ArrivalViewHolder) viewHolder;

                final GuidePointViewData normalPoint = guide.getPoint(GuidanceInfo.GuidanceInfoType.NORMAL);
                // 次の交差点情報
                if (normalPoint != null) {
                    holder.routeView.setGuidePoint(normalPoint);
                }

                // 最終目的地情報
                final GuidePointViewData finalPoint = guide.getPoint(guide.getFinalIndex());
                if (finalPoint != null) {
                    holder.distanceView.setGuidePoint(finalPoint);
                    holder.nameView.setGuidePoint(finalPoint);
                }
            } else if (viewHolder instanceof TransitViewHolder) {
                final TransitViewHolder holder = (TransitViewHolder) viewHolder;

                // Subtract one for the arrival row: adapter position 3 reads points[2].
                final TransitPoint transitPoint = this.points.get(i - 1);

                // Listeners are replaced on each bind so a recycled holder reacts for its current
                // point, not an earlier one.
                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The badge shows only while the row has focus, and never for the final
                        // goal; losing focus hides it again.
                        if (hasFocus && transitPoint.type != PointType.finalGoal) {
                            holder.badge.setVisibility(View.VISIBLE);
                        } else {
                            holder.badge.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Final-goal rows ignore taps. Other rows report i - 1, their position in
                        // points, rather than their index field.
                        if (transitPoint.type != PointType.finalGoal) {
                            listener.onPointClick(i - 1);
                        }
                    }
                });
                holder.point = transitPoint;
                holder.icon.setImageResource(transitPoint.iconRes);
                holder.nameText.setText(transitPoint.point.getName());
                // A null time clears the text so a recycled row does not keep the previous point's
                // time.
                if (transitPoint.point.getTime() != null) {
                    holder.timeText.setText(TimeFormatter.format(transitPoint.point.getTime(), TimeFormatter.TimeFormat.TIME_SPLIT_COLON));
                } else {
                    holder.timeText.setText("");
                }
                holder.distanceText.setText(DistanceFormatter.format(transitPoint.point.getDistance(), false));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            final ViewType viewType = ViewType.fromOrdinal(i);
            switch (viewType) {
                case ARRIVAL_POINT:
                    return new ArrivalViewHolder(inflater.inflate(R.layout.mapparts_navi_target_arrival_list_item, viewGroup, false));
                case TRANSIT_POINT:
                default:
                    return new TransitViewHolder(inflater.inflate(R.layout.mapparts_navi_my_spin_transit_pointlist_item, viewGroup, false));
            }
        }

        class ArrivalViewHolder extends RecyclerView.ViewHolder {

            GuidanceListener routeView;
            GuidanceListener distanceView;
            GuidanceListener nameView;

            ArrivalViewHolder(View v) {
                super(v);

                routeView = v.findViewById(R.id.mapparts_navi_target_arrival_list_item_route_view);
                distanceView = v.findViewById(R.id.mapparts_navi_target_arrival_list_item_distance_view);
                nameView = v.findViewById(R.id.mapparts_navi_target_arrival_list_item_name_view);
            }
        }

        class TransitViewHolder extends RecyclerView.ViewHolder {

            TextView badge;
            ImageView icon;
            TextView nameText;
            TextView timeText;
            TextView distanceText;

            TransitPoint point;

            TransitViewHolder(View v) {
                super(v);

                icon = v.findViewById(R.id.mapparts_navi_my_spin_transit_point_list_item_icon);
                nameText = v.findViewById(R.id.mapparts_navi_my_spin_transit_point_list_item_name_text);
                timeText = v.findViewById(R.id.mapparts_navi_my_spin_transit_point_list_item_time_text);
                distanceText = v.findViewById(R.id.mapparts_navi_my_spin_transit_point_list_item_distance_text);

                badge = v.findViewById(R.id.mapparts_navi_my_spin_transit_point_list_item_time_badge);
            }
        }
    }

    /**
     * One list row: the icon resource, the guide point whose name, time and distance are shown, a
     * counter value, and the role that decides click and badge behaviour.
     */
    private static class TransitPoint {
        int iconRes;
        GuidePointViewData point;
        /**
         * Counts every TARGET point that carries attribute 1 or 2, including ones dropped for zero
         * distance, so the values can have gaps.
         */
        public int index;
        PointType type = PointType.goal;

        TransitPoint(int iconRes, GuidePointViewData point, int index) {
            this.iconRes = iconRes;
            this.point = point;
            this.index = index;
        }
    }

    /**
     * Rebuilds the rows from guide. When the NORMAL point is absent it returns early, and the
     * previous rows and guide stay as they were.
     */
    public void updateTransitPoints(GuidanceInfo guide) {
        GuidePointViewData normalPoint = guide.getPoint(GuidanceInfo.GuidanceInfoType.NORMAL);
        if (normalPoint == null) { return; }
        ArrayList<TransitPoint> points = new ArrayList<>();
        List<GuidePointViewData> targetPoints = guide.getPoints(GuidanceInfo.GuidanceInfoType.TARGET);
        // Advances once for each attributed target, kept or not. Targets without either attribute
        // do not advance it.
        int index = 0;
        for (int i = 0; i < targetPoints.size(); i++) {
            GuidePointViewData currentPoint = targetPoints.get(i);
            // 属性 1 または 2 (経由地) を持つ地点のみ対象
            if (currentPoint.getInfo().getAttributes().contains(1) ||
                    currentPoint.getInfo().getAttributes().contains(2)) {
                // 残距離ゼロなら無効とする
                if (currentPoint.getDistance() != 0) {
                    TransitPoint point = null;
                    // Attribute 2 wins, so a point with both attributes becomes a via row.
                    if (currentPoint.getInfo().getAttributes().contains(2)) {
                        point = new TransitPoint(R.drawable.ic_navi_sp_itinerary_via, currentPoint, index);
                        point.type = PointType.via;
                    } else {
                        // An attribute-1 point that is not the last TARGET keeps the via icon but
                        // is typed goal, so it stays tappable.
                        if (i != targetPoints.size() - 1) {
                            point = new TransitPoint(R.drawable.ic_navi_sp_itinerary_via, currentPoint, index);
                            point.type = PointType.goal;
                        } else {
                            // The last target is shown with the guide's final-index point instead
                            // of currentPoint. Example: targets [attr 2 at 500 m, attr 1 at 800 m,
                            // attr 1 at 1200 m] give via (index 0), goal (index 1) and finalGoal
                            // (index 2) using the final point.
                            final GuidePointViewData finalPoint = guide.getPoint(guide.getFinalIndex());
                            point = new TransitPoint(R.drawable.ic_navi_sp_itinerary_goal, finalPoint, index);
                            point.type = PointType.finalGoal;
                        }
                    }
                    points.add(point);
                }
                index++;
            }
        }

        this.transitPoints.clear();
        this.transitPoints.addAll(points);
        this.adapter.setGuide(guide);
        // Uses a full refresh, since both the row count and the arrival row can change.
        this.adapter.notifyDataSetChanged();
    }

    public void refresh(GuidanceInfo guide) {
        updateTransitPoints(guide);
    }

    /**
     * via and goal rows can be tapped and show the focus badge; finalGoal rows do neither.
     */
    public enum PointType {
        via, goal, finalGoal
    }
}
