/*
 * A FrameLayout that inflates a setting row layout and makes the whole row clickable. It sets the
 * row's title from the attribute at index 2 of the TwoLineSettingLayout styleable.
 */
package com.sysazo.local.bike.presentation.setting.shoei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;


public class TitleLabelSettingArrowLayout extends FrameLayout {

    public TitleLabelSettingArrowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLabelSettingArrowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineSettingLayout);

        LayoutInflater.from(context).inflate(R.layout.title_label_setting_arrow_layout, this);
        setClickable(true);

        final TextView title = findViewById(R.id.custom_setting_title_text);
        title.setText(a.getString(2));

        // Recycled only after the title is read, since a TypedArray must not be used after
        // recycle().
        a.recycle();
    }
}
