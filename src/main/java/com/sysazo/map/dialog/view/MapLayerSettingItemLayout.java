/*
 * A row with an icon, a label, an optional description and a CompoundButton that holds the checked
 * state. A click anywhere on the row toggles that button. setContent stores the resource IDs, and
 * updateViews binds them and locates the button. setCheck and isChecked read that button, so
 * updateViews must have run with both IDs set before either is called.
 */
package com.sysazo.map.dialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * マップレイヤーに表示するアイテムのレイアウト
 */
public class MapLayerSettingItemLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    // アイコンResID
    private int iconResId = -1;
    // テキスト表示用ResID
    private int textResId = -1;
    // 補足説明用ResID(説明がない場合は-1)
    private int descResId = -1;
    // 選択状態切替のためのチェックボックス
    private CompoundButton checkBox = null;
    // このLayoutがインフレーション済みか否か
    private boolean inflated = false;


    /**
     * {@inheritDoc}
     */
    public MapLayerSettingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ラベル設定・アイコン設定を行う。
     */
    private void updateViews() {
        // Binding waits until both the icon and text IDs differ from -1, the unset marker.
        if (iconResId != -1 && textResId != -1) {
            ImageView iconImageView = (ImageView) findViewById(R.id.map_layer_setting_item_icon);
            // The icon and description views are null-checked and may be missing from the layout,
            // while the label and check button are used as if always present.
            if(iconImageView != null) {
                iconImageView.setImageResource(iconResId);
            }

            TextView labelTextView = (TextView) findViewById(R.id.map_layer_setting_item_label);
            labelTextView.setText(textResId);

            TextView descTextView = (TextView) findViewById(R.id.map_layer_setting_item_desc);
            if(descTextView != null) {
                // A descResId of -1 hides the description with GONE, so the view takes no space in
                // the row.
                if(descResId != -1) {
                    descTextView.setText(descResId);
                    descTextView.setVisibility(View.VISIBLE);
                } else {
                    descTextView.setVisibility(View.GONE);
                }
            }
            // checkBox is assigned only here, so it stays null until updateViews has run with both
            // IDs set.
            checkBox = (CompoundButton) findViewById(R.id.map_layer_setting_item_check);
            checkBox.setOnCheckedChangeListener(this);
            
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling flips the button's state, and the button reports the change to its
                    // registered OnCheckedChangeListener.
                    checkBox.toggle();
                }
            });
        }
    }

    /**
     * インフレーション済みのLayoutに対してコンテント設定を行う。
     * このLayoutがインフレーションされていないならこのLayoutがインフレーションされた時に設定をおこなう。<br/.>
     *
     * @param iconResId アイコンリソースID
     * @param textResId テキスト表示用ResID
     * @param descResId 補足説明用ResID(補足説明を利用しない場合は-1)
     * @param listener 呼び出し先リスナー
     */
    public void setContent(int iconResId, int textResId, int descResId, ItemActionListener listener) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.descResId = descResId;

        // updateViews runs here only while inflated is false; after onFinishInflate has set
        // inflated, this call just stores the IDs.
        if(!inflated) {
            updateViews();
        }
    }

    /**
     * 補足説明を利用しない場合に利用する。
     *
     * @param iconResId アイコンリソースID
     * @param textResId テキスト表示用ResID
     * @param listener 呼び出し先リスナー
     */
    public void setContentWithoutDesc(int iconResId, int textResId, ItemActionListener listener) {
        // Passing -1 as descResId takes the hidden-description path in updateViews.
        setContent(iconResId, textResId, -1, listener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * チェックタイミングなどでCompoundButtonの表示状態を切り替えるためのメソッド。
     *
     * @param checked 選択状態フラグ
     */
    public void setCheck(boolean checked) {
        // CompoundButton.setChecked notifies its listener only when the state actually changes.
        checkBox.setChecked(checked);
    }


    /**
     * 選択状態を返す。 
     * 
     * @return 選択中フラグ
     */
    public boolean isChecked() {
        // The checked state is kept in the CompoundButton, not in a field of this class.
        return checkBox.isChecked();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // inflated becomes true only when the IDs were set before inflation finished.
        if(iconResId != -1 && textResId != -1) {
            inflated = true;
            updateViews();
        }
    }

    public interface ItemActionListener {

    }

}
