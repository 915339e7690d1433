/*
 * Renders one route point row in the feature course drawer. A RoutePointType decides its icon,
 * check box and dividers, and a bound shape item supplies its title and checked state. bind stores
 * the item, type and listener and renders while inflated is false; onFinishInflate renders once if
 * an item was bound before inflation. Toggling the box, by tapping the row or through setChecked,
 * shows or hides the map icon and forwards the state to ViaCheckedListener.
 */
package com.sysazo.ui.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.value.featurecourse.FeatureCourseShapeItemValue;

public class FeatureCourseViaCheckLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private ViaCheckedListener checkedListener = null;
    private FeatureCourseShapeItemValue spotValue;
    /**
     * Defaults to VIA, so a render before any bind draws a via row.
     */
    private RoutePointType pointType = RoutePointType.VIA;
    private boolean inflated = false;

    public FeatureCourseViaCheckLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateView() {
        final ImageView mapIcon = findViewById(R.id.drawer_feature_course_map_icon);
        mapIcon.setImageResource(pointType.iconRes);

        final CheckBox checkBox = findViewById(R.id.feature_course_via_check);
        // Registered before the item's checked state is applied below, so that setChecked call
        // fires onCheckedChanged, and the listener, whenever it changes the box.
        checkBox.setOnCheckedChangeListener(this);

        switch (pointType) {
            case START:
            case VIA:
            case GOAL:
                checkBox.setVisibility(VISIBLE);
                setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        checkBox.toggle();
                    }
                });

                // Only GOAL rows hide the regular divider.
                if (pointType.equals(RoutePointType.GOAL)) {
                    final View divider = findViewById(R.id.drawer_feature_course_divider);
                    divider.setVisibility(INVISIBLE);
                }
                break;
            // The current-position row has no check box and hides a different divider from the one
            // GOAL hides.
            case CURRENT:
                final TextView title = findViewById(R.id.feature_course_via_title);
                title.setText(R.string.current);

                checkBox.setVisibility(GONE);
                final View divider = findViewById(R.id.drawer_feature_course_divider_bite);
                divider.setVisibility(INVISIBLE);
                break;
        }

        // Runs after the switch, so a bound item's title replaces the current-position title set
        // above.
        if (spotValue != null) {
            final TextView title = findViewById(R.id.feature_course_via_title);
            title.setText(spotValue.getTitle());

            checkBox.setChecked(spotValue.getAddSpot());

            final ImageView icon = findViewById(R.id.drawer_feature_course_map_icon);
            // Set explicitly because setChecked fires onCheckedChanged only on a real change; an
            // unchanged box would otherwise leave the icon as it was.
            icon.setVisibility(spotValue.getAddSpot() ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (spotValue != null) {
            inflated = true;
            updateView();
        }
    }

    public void bind(FeatureCourseShapeItemValue spotValue, RoutePointType type, ViaCheckedListener checkedListener) {
        this.spotValue = spotValue;
        this.pointType = type;
        this.checkedListener = checkedListener;

        if (!inflated) {
            updateView();
        }
    }

    public void setChecked(final boolean checked) {
        CheckBox checkBox = findViewById(R.id.feature_course_via_check);
        checkBox.setChecked(checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final ImageView icon = findViewById(R.id.drawer_feature_course_map_icon);
        icon.setVisibility(isChecked ? VISIBLE : INVISIBLE);

        if (checkedListener != null) {
            checkedListener.onChecked(isChecked);
        }
    }

    public interface ViaCheckedListener {
        void onChecked(boolean isChecked);
    }

    /**
     * Each route point kind carries the drawable that updateView puts in the map icon slot.
     */
    public enum RoutePointType {
        START(R.drawable.icon_map_specificspot_start),
        VIA(R.drawable.icon_map_specificspot_via),
        GOAL(R.drawable.icon_map_specificspot_goal),
        CURRENT(R.drawable.icon_map_gps);

        int iconRes;
        RoutePointType(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
