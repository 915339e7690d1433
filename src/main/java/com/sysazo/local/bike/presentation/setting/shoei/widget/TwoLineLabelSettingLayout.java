/*
 * A setting row with a title, an optional description and a value label, built from
 * TwoLineSettingLayout attributes. Attribute 0 decides whether the row starts clickable. The
 * static setLabel and setOnClick fill the value text from a string resource and attach a click
 * handler.
 */
package com.sysazo.local.bike.presentation.setting.shoei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;


public class TwoLineLabelSettingLayout extends FrameLayout {

    private TextView mLabel;

    public TwoLineLabelSettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineLabelSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineSettingLayout);

        LayoutInflater.from(context).inflate(R.layout.widget_contents_setting_text_layout, this);
        // The row is not clickable when the attribute is absent.
        setClickable(a.getBoolean(0, false));

        final TextView title = findViewById(R.id.contents_settings_title);
        title.setText(a.getString(2));

        final TextView description = findViewById(R.id.contents_settings_description_text);
        description.setText(a.getString(1));
        // A missing or empty attribute 1 hides the description view entirely.
        if(TextUtils.isEmpty(description.getText())) {
            description.setVisibility(GONE);
        }

        mLabel = findViewById(R.id.contents_settings_text_value);

        a.recycle();
    }

    public static void setLabel(TwoLineLabelSettingLayout view, int stringId) {
        // stringId must be a valid string resource id, or getString throws
        // Resources.NotFoundException.
        view.mLabel.setText(view.getContext().getString(stringId));
    }

    public static void setOnClick(TwoLineLabelSettingLayout view, OnClickListener clickListener) {
        // Setting a listener also makes the view clickable, whatever attribute 0 said.
        view.setOnClickListener(clickListener);
    }
}
