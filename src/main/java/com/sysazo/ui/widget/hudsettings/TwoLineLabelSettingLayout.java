/*
 * Builds a two-line settings row with a title, an optional description and a trailing label,
 * reading texts and clickability from the settingLayout styled attributes. Static helpers take the
 * row as their first argument to set the label from a string resource or attach a row click
 * listener.
 */
package com.sysazo.ui.widget.hudsettings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import attrs.NaviAttrs;

public class TwoLineLabelSettingLayout extends FrameLayout {

    private TextView label;

    public TwoLineLabelSettingLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineLabelSettingLayout(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, NaviAttrs.settingLayout);

        LayoutInflater.from(context).inflate(R.layout.integrated_light_settings_two_line_label_label_layout, this);

        // Index 0 decides clickability and defaults to false when the attribute is absent.
        final boolean isClickable = typedArray.getBoolean(0, false);
        setClickable(isClickable);
        final TextView titleLabel = findViewById(R.id.settings_item_title);
        titleLabel.setText(typedArray.getString(2));
        final TextView descriptionLabel = findViewById(R.id.settings_item_description);
        descriptionLabel.setText(typedArray.getString(1));
        // An absent or empty description removes its line, so the title stands alone.
        if (TextUtils.isEmpty(descriptionLabel.getText())) {
            descriptionLabel.setVisibility(GONE);
        }
        label = findViewById(R.id.settings_item_label);

        typedArray.recycle();
    }

    public static void setLabelText(final TwoLineLabelSettingLayout settingLayout, final int labelResId) {
        // Resolves the resource through the row's own context before setting the label.
        settingLayout.label.setText(settingLayout.getContext().getString(labelResId));
    }

    /**
     * View.setOnClickListener also makes the row clickable, even when index 0 left it not
     * clickable.
     */
    public static void setRowClickListener(final TwoLineLabelSettingLayout settingLayout, final OnClickListener listener) {
        settingLayout.setOnClickListener(listener);
    }
}
