/*
 * Builds a settings row with a title, an optional description and a check box, taking its texts
 * from the settingLayout styled attributes. Clicking anywhere on the row flips the box. The static
 * helpers take the row as their first argument and act on its check box, so a listener set through
 * them sees both row clicks and programmatic changes.
 */
package com.sysazo.ui.widget.hudsettings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import attrs.NaviAttrs;

public class TwoLineCheckableSettingLayout extends FrameLayout {

    private CheckBox checkBox;

    public TwoLineCheckableSettingLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineCheckableSettingLayout(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, NaviAttrs.settingLayout);

        LayoutInflater.from(context).inflate(R.layout.integrated_light_settings_two_line_label_check_layout, this);
        setOnClickListener(this::toggleChecked);

        final TextView titleLabel = findViewById(R.id.settings_item_title);
        // Index 2 supplies the title and index 1 the description, the same indices the other
        // setting rows read.
        titleLabel.setText(typedArray.getString(2));
        final TextView descriptionLabel = findViewById(R.id.settings_item_description);
        descriptionLabel.setText(typedArray.getString(1));
        // An absent or empty description removes its line; nothing here makes it visible again.
        if (TextUtils.isEmpty(descriptionLabel.getText())) {
            descriptionLabel.setVisibility(GONE);
        }

        checkBox = findViewById(R.id.settings_item_check);

        typedArray.recycle();
    }

    /**
     * Reads checkBox, which the constructor assigns further down; clicks only arrive after
     * construction, so the field is set by then.
     */
    private void toggleChecked(final View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * Fires the listener registered through setOnCheckedChangeListener only when the state
     * actually changes.
     */
    public static void setChecked(final TwoLineCheckableSettingLayout settingLayout, final boolean isChecked) {
        settingLayout.checkBox.setChecked(isChecked);
    }

    public static void setOnCheckedChangeListener(final TwoLineCheckableSettingLayout settingLayout, final CompoundButton.OnCheckedChangeListener listener) {
        settingLayout.checkBox.setOnCheckedChangeListener(listener);
    }
}
