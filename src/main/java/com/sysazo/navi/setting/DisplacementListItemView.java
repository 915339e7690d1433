/*
 * A list row that wraps an inflated layout and exposes that layout's radio button through
 * Checkable, so a list can read and set the row's selection; the check state lives only in the
 * radio button.
 */
package com.sysazo.navi.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.sysazo.local.bike.R;

public class DisplacementListItemView extends FrameLayout implements Checkable {

    private RadioButton radioButton;

    public DisplacementListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        addView(View.inflate(getContext(), 2131558524, null));

        // Must be assigned before any Checkable call, since isChecked and setChecked use it
        // without a null check; the inflated layout must contain R.id.checkbox.
        radioButton = findViewById(R.id.checkbox);
    }

    @Override
    public boolean isChecked() {
        return radioButton.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public void toggle() {
        // NOP
    }

}
