/*
 * Builds a clickable settings row by inflating the title-with-arrow layout into itself and taking
 * its title from the settingLayout styled attributes.
 */
package com.sysazo.ui.widget.hudsettings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import attrs.NaviAttrs;

public class TitleLabelSettingArrowLayout extends FrameLayout {
    public TitleLabelSettingArrowLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLabelSettingArrowLayout(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, NaviAttrs.settingLayout);

        LayoutInflater.from(context).inflate(R.layout.integrated_light_settings_title_label_arrow_layout, this);
        // Marks the row clickable; no click listener is set in this class.
        setClickable(true);

        final TextView titleLabel = findViewById(R.id.settings_arrow_item_title);
        // The title is the string at index 2; an absent attribute yields null, which leaves the
        // title empty.
        titleLabel.setText(typedArray.getString(2));

        // Recycled only after every attribute value has been read.
        typedArray.recycle();
    }
}
