/*
 * A setting row with a title, an optional description and a checkbox, built from attributes of the
 * TwoLineSettingLayout styleable. A tap anywhere on the row flips the checkbox. The two static
 * methods let outside code set the checked state and listen for changes on the inner CheckBox.
 */
package com.sysazo.local.bike.presentation.setting.shoei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;


public class TwoLineCheckableSettingLayout extends FrameLayout {

    private CheckBox mCheckBox;

    public TwoLineCheckableSettingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoLineCheckableSettingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineSettingLayout);

        LayoutInflater.from(context).inflate(R.layout.widget_contents_setting_check_box_layout, this);
        // The lambda reads mCheckBox at click time, not now, so assigning the field later in the
        // constructor is enough.
        setOnClickListener((v) -> mCheckBox.setChecked(!mCheckBox.isChecked()));

        final TextView title = findViewById(R.id.contents_settings_title);
        title.setText(a.getString(2));

        final TextView description = findViewById(R.id.contents_settings_description_text);
        description.setText(a.getString(1));
        // When attribute 1 is missing or empty, the description is hidden and the row shows only
        // its title and checkbox.
        if(TextUtils.isEmpty(description.getText())) {
            description.setVisibility(GONE);
        }

        mCheckBox = findViewById(R.id.contents_settings_check_box);

        a.recycle();
    }

    public static void setChecked(TwoLineCheckableSettingLayout view, boolean checked) {
        view.mCheckBox.setChecked(checked);
    }

    public static void setOnCheckedChange(TwoLineCheckableSettingLayout view, CompoundButton.OnCheckedChangeListener listener) {
        // The listener fires for both row taps and setChecked calls whenever the CheckBox state
        // actually changes.
        view.mCheckBox.setOnCheckedChangeListener(listener);
    }
}
