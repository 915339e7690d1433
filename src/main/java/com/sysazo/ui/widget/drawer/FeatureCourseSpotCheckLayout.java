/*
 * Renders one selectable spot row in the feature course drawer, with a fixed icon, a fixed home
 * title and a check box whose state sets the row background. bind stores the spot and a listener,
 * then renders with the caller's added state while inflated is false. Tapping anywhere on the row
 * toggles the box, and each change recolours the background and forwards the new state to the
 * listener.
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

import com.sysazo.value.featurecourse.FeatureCourseSpotItemValue;

public class FeatureCourseSpotCheckLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    private CheckedListener checkedListener = null;
    private FeatureCourseSpotItemValue spotItem;
    /**
     * Becomes true in onFinishInflate only if a spot was already bound; after that, bind no longer
     * calls updateView.
     */
    private boolean inflated = false;

    public FeatureCourseSpotCheckLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateView(final boolean isChecked) {
        if (spotItem == null) {
            return;
        }

        final ImageView mapIcon = findViewById(R.id.drawer_feature_course_spot_map_icon);
        mapIcon.setImageResource(R.drawable.icon_list_drawer_feature_course_plan_setting);

        final CheckBox checkBox = findViewById(R.id.drawer_feature_course_spot_check);
        // The state is applied before this view registers as the box's listener, so a first render
        // does not report the initial state to CheckedListener; a repeat render reports it if the
        // state changes.
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setVisibility(VISIBLE);
        setBackgroundResource(isChecked ? R.drawable.shape_feature_course_spot_check_item_selected : R.drawable.shape_feature_course_spot_check_item);
        // The row click only toggles the box; the background and the listener are updated from
        // onCheckedChanged.
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                checkBox.toggle();
            }
        });


        final TextView spotTitle = findViewById(R.id.drawer_feature_course_spot_title);
        spotTitle.setText(R.string.home);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (spotItem != null) {
            inflated = true;
            // Renders unchecked here, whatever isAdded an earlier bind passed.
            updateView(false);
        }
    }

    public void bind(FeatureCourseSpotItemValue spotValue, final boolean isAdded, CheckedListener checkedListener) {
        this.spotItem = spotValue;
        this.checkedListener = checkedListener;

        if (!inflated) {
            updateView(isAdded);
        }
    }

    /**
     * Once updateView has registered this view as the box's listener, a real change made here also
     * recolours the row and reaches the CheckedListener.
     */
    public void setChecked(final boolean checked) {
        CheckBox checkBox = findViewById(R.id.drawer_feature_course_spot_check);
        checkBox.setChecked(checked);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setBackgroundResource(isChecked ? R.drawable.shape_feature_course_spot_check_item_selected : R.drawable.shape_feature_course_spot_check_item);

        if (checkedListener != null) {
            checkedListener.onChecked(isChecked);
        }
    }

    public interface CheckedListener {
        void onChecked(boolean isChecked);
    }
}
