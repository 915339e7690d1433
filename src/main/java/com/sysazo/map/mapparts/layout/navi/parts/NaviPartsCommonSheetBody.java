/*
 * Detail body of the route sheet that lists via points and goals with name, arrival time, distance
 * and an ETA button, and lets the user switch the ETA mode between Goal and Via. bind builds a
 * RecyclerView whose adapter shares this layout's routePoints list, wires the mode chip, and shows
 * the multi-stop view when there is more than one point. updateRoutePoints rebuilds that list from
 * guidance TARGET points, keeping only via and goal nodes with non-zero distance, and notifies the
 * adapter. The chip handler saves the new mode in AppSettings and reports it through the
 * EtaSettingListener, which must be set before the chip is tapped.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import timeformat.TimeFormatter;

import viewer.MapPartsViewer;

import distanceformat.DistanceFormatter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import guidance.GuidePointViewData;
import guidance.GuidanceInfo;

import analytics.AnalyticsLogger;

import prefs.AppSettings;
import prefs.RouteMode;

public final class NaviPartsCommonSheetBody extends LinearLayout {

    /**
     * Created in bind; updateRoutePoints uses it, so bind must come first.
     */
    private WaypointAdapter waypointAdapter = null;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and never
     * replaced.
     */
    private ArrayList<RoutePoint> routePoints = new ArrayList<>();
    private View multiStopView = null;
    private EtaSettingListener etaSettingListener = null;

    public NaviPartsCommonSheetBody(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(final MapPartsViewer mapPartsRootView){

        //リストを初期化し
        waypointAdapter = new WaypointAdapter(getContext(), routePoints, new ItemEtaClickListener() {
            @Override
            public void onEtaClick(int x) {
                // The value received is the adapter position of the tapped row.
                mapPartsRootView.getMapStateController().selectWaypoint(x);
            }
        });
        final RecyclerView routePointListView = findViewById(R.id.mapparts_navi_common_route_info_sheet_body_route_list);
        routePointListView.setLayoutManager(new LinearLayoutManager(getContext()));
        final Drawable sheetRouteInfoWayPointSeparator = getContext().getDrawable(R.drawable.background_sheet_route_info_waypoint_separator);
        // Without the separator drawable, no divider is added and the list is still shown.
        if (sheetRouteInfoWayPointSeparator != null) {
            final DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
            divider.setDrawable(sheetRouteInfoWayPointSeparator);
            routePointListView.addItemDecoration(divider);
        }
        //データを反映します
        routePointListView.setAdapter(waypointAdapter);

        //通過点情報表示
        multiStopView = findViewById(R.id.mapparts_nave_common_route_info_sheet_body_multi_stop);

        // ETA設定初期状態
        final TextView routeLabel = findViewById(R.id.mapparts_route_label_text);
        final Chip modeChip = findViewById(R.id.mapparts_navi_route_mode_chip);
        final AppSettings appSettings = AppSettings.getInstance(getContext());
        final RouteMode routeMode = appSettings.getRouteMode();
        routeLabel.setText(routeMode.getTitle());
        modeChip.setText(routeMode.getSubtitle());
        // ETA設定
        modeChip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final AppSettings appSettings = AppSettings.getInstance(getContext());
                RouteMode routeMode = appSettings.getRouteMode();
                if (routeMode == RouteMode.Goal) {
                    routeMode = RouteMode.Via;
                } else {
                    routeMode = RouteMode.Goal;
                }
                routeLabel.setText(routeMode.getTitle());
                modeChip.setText(routeMode.getSubtitle());
                final AppSettings appSetting1 = AppSettings.getInstance(getContext());
                appSetting1.setRouteMode(routeMode);
                // Called without a null check, so setOnEtaSettingListener must have run before the
                // chip can be tapped.
                etaSettingListener.onEtaSettingSelected(routeMode);
                AnalyticsLogger.logEvent(routeMode.getLogName());
            }
        });

        // More than one listed point means a multi-stop route; with zero or one the view is
        // hidden.
        if (routePoints.size() > 1) {
            multiStopView.setVisibility(VISIBLE);
        } else {
            multiStopView.setVisibility(GONE);
        }

    }

    public void updateRoutePoints(GuidanceInfo guidance){
        GuidePointViewData currentPoint = guidance.getPoint(GuidanceInfo.GuidanceInfoType.NORMAL);
        // With no NORMAL point the method returns and the current list and multi-stop view are
        // left as they are.
        if(currentPoint == null){
            return;
        }

        //中間点を作成します。
        ArrayList<RoutePoint> points = new ArrayList<>();
        //中間点情報を展開
        List<GuidePointViewData> targetPoints = guidance.getPoints(GuidanceInfo.GuidanceInfoType.TARGET);
        // Counts via and goal points, including zero-distance ones that are skipped, so it can
        // differ from the list position. For example, targets [via at 0 m, via at 500 m, goal
        // last] give one row with index 1 and one with index 2.
        int index = 0;
        for(int i = 0 ; i < targetPoints.size() ; i++){
            GuidePointViewData point = targetPoints.get(i);
            //通過点と最終点のみをリストにします。（属性2は通過点、1は目的地）
            boolean isViaPoint = point.getNode().getAttributes().contains(2);
            boolean isGoalPoint = point.getNode().getAttributes().contains(1);
            if(!isViaPoint && !isGoalPoint){
                continue;
            }
            //距離が0mのものは表示させない
            if(point.getDistance() == 0){
                index++;
                continue;
            }

            RoutePoint routePoint = null;
            // A point that has both attributes is treated as a via point.
            if (isViaPoint) {
                routePoint = new RoutePoint(R.drawable.ic_fp_navi_route_via, point, index);
                routePoint.pointType = PointType.via;
            } else {
                // A goal that is not the last target gets the via icon and type goal; the last
                // target gets the pointer icon and the node at the guidance's last index instead
                // of the target point itself.
                if (i != targetPoints.size() - 1) {
                    routePoint = new RoutePoint(R.drawable.ic_fp_navi_route_via, point, index);
                    routePoint.pointType = PointType.goal;
                } else {
                    GuidePointViewData finalGoalPoint = guidance.getPointAt(guidance.getLastIndex());
                    routePoint = new RoutePoint(R.drawable.ic_fp_pointer_on_map, finalGoalPoint, index);
                    routePoint.pointType = PointType.finalGoal;
                }
            }
            points.add(routePoint);
            index++;
        }

        //変更を反映します。
        routePoints.clear();
        routePoints.addAll(points);
        waypointAdapter.notifyDataSetChanged();

        if (routePoints.size() > 1) {
            multiStopView.setVisibility(VISIBLE);
        } else {
            multiStopView.setVisibility(GONE);
        }
    }

    public void refresh(GuidanceInfo guidance){
        updateRoutePoints(guidance);
    }

    void setOnEtaSettingListener(EtaSettingListener listener) {
        etaSettingListener = listener;
    }

    /**
     * Type of a listed point; it decides the icon chosen in updateRoutePoints and whether the row
     * shows an ETA button.
     */
    public enum PointType {
        via,
        goal,
        finalGoal
    }

    /**
     * Told the newly chosen route mode after the chip switches it and saves it.
     */
    interface EtaSettingListener {
        void onEtaSettingSelected(RouteMode routeMode);
    }
    /**
     * 通過点情報を格納します。
     */
    private static class RoutePoint{
        /**
         * Drawable resource for the row icon.
         */
        int iconRes;
        GuidePointViewData routeNode;
        PointType pointType = PointType.goal;
        /**
         * Count of via and goal targets seen before this point; the ETA click reports the adapter
         * position instead.
         */
        public int index;
        RoutePoint(int icon, GuidePointViewData node, int index){
            this.iconRes = icon;
            this.routeNode = node;
            this.index = index;
        }
    }

    /**
     * Reads rows straight from the shared routePoints list; every row uses one layout.
     */
    private class WaypointAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private ArrayList<RoutePoint> items;
        private ItemEtaClickListener listener;

        WaypointAdapter(Context context, ArrayList<RoutePoint> data, ItemEtaClickListener listener){
            this.inflater = LayoutInflater.from(context);
            this.items = data;
            this.listener = listener;
        }

        @Override
        public WaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
            View view = inflater.inflate(R.layout.mapparts_navi_common_sheet_body_waypoint_item, parent, false);
            return new WaypointViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates WaypointViewHolder instances.
            bindItem((WaypointViewHolder) holder, position);
        }

        @Override
        public int getItemCount(){
            return items.size();
        }

        public void bindItem(WaypointViewHolder holder, int position){
            RoutePoint item = items.get(position);
            holder.setData(item, position);


        }

        class WaypointViewHolder extends RecyclerView.ViewHolder {
            RoutePoint routePoint;
            ImageView iconView;
            TextView titleView;
            TextView timeView;
            TextView distanceView;
            ImageView etaButton;

            WaypointViewHolder(View view){
                super(view);
                iconView = view.findViewById(R.id.mapparts_nave_common_route_sheet_item_icon_image);
                titleView = view.findViewById(R.id.mapparts_nave_common_route_sheet_item_point_name_text);
                timeView = view.findViewById(R.id.mapparts_nave_common_route_sheet_item_arrival_time_text);
                distanceView = view.findViewById(R.id.mapparts_nave_common_route_sheet_item_distance_text);
                etaButton = view.findViewById(R.id.mapparts_nave_common_route_sheet_item_eta_button);
            }

            /**
             * Fills one row from its route point; the position given is the one passed back on an
             * ETA click.
             */
            public void setData(final RoutePoint routePoint, final int position){
                this.routePoint = routePoint;
                iconView.setImageResource(routePoint.iconRes);
                titleView.setText(routePoint.routeNode.getName());

                // A missing arrival time clears the text so a reused row shows no value from an
                // earlier point.
                if(routePoint.routeNode.getArrivalTime() != null){
                    timeView.setText(TimeFormatter.format(routePoint.routeNode.getArrivalTime(), TimeFormatter.TimeFormat.TIME_SPLIT_COLON));
                } else {
                    timeView.setText("");
                }

                distanceView.setText(DistanceFormatter.format(routePoint.routeNode.getDistance(), false));

                // ETAボタンは通過点と目的地のみ
                PointType pointType = this.routePoint.pointType;
                // Only finalGoal gets here; INVISIBLE hides the ETA button but keeps its space in
                // the row.
                if (pointType != PointType.via && pointType != PointType.goal) {
                    etaButton.setVisibility(INVISIBLE);
                    return;
                }
                etaButton.setVisibility(VISIBLE);
                // The listener captures the position of this bind; notifyDataSetChanged after each
                // update rebinds the rows with their new positions.
                etaButton.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEtaClick(position);
                        }
                    }
                });
            }
        }
    }

    /**
     * Lets the adapter report ETA taps to the handler given in bind.
     */
    private interface ItemEtaClickListener {
        void onEtaClick(int position);
    }
}
