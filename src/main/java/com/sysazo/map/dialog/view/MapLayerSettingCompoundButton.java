/*
 * A clickable row that shows an icon and a label and keeps its own checked state, which starts as
 * checked. setContent stores the resource IDs and the listener, and updateViews binds them to the
 * child views and installs a click handler that forwards to the listener. A click does not change
 * the checked state; callers change it through setCheck, which calls onCheckChanged only on a real
 * change and highlights the background while checked.
 */
package com.sysazo.map.dialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * マップレイヤーに表示するアイテムのレイアウト
 */
public class MapLayerSettingCompoundButton extends LinearLayout {

    // アイコンResID
    private int iconResId = -1;
    // テキスト表示用ResID
    private int textResId = -1;
    // 選択時に呼び出されるリスナー
    private CheckActionListener listener = null;
    // このLayoutがインフレーション済みか否か
    private boolean inflated = false;
    // ボタンのチェック状態
    private boolean checked = true;

    /**
     * {@inheritDoc}
     */
    public MapLayerSettingCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ラベル設定・アイコン設定を行う。
     */
    private void updateViews() {
        // -1 marks an unset resource, so nothing is bound until both the icon and text IDs have
        // been given.
        if (iconResId != -1 && textResId != -1) {
            ImageView iconImageView = (ImageView) findViewById(R.id.map_layer_setting_item_icon);
            iconImageView.setImageResource(iconResId);

            TextView labelTextView = (TextView) findViewById(R.id.map_layer_setting_item_label);
            labelTextView.setText(textResId);

            // This handler only forwards the click to the listener and leaves the checked flag
            // untouched.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null) {
                        listener.onClick();
                    }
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
     * @param listener 呼び出し先リスナー
     */
    public void setContent(int iconResId, int textResId, CheckActionListener listener) {
        this.iconResId = iconResId;
        this.textResId = textResId;
        this.listener = listener;

        // updateViews runs here only while inflated is false; after onFinishInflate has set
        // inflated, this call just stores the new values.
        if(!inflated) {
            updateViews();
        }
    }

    /**
     * チェックタイミングなどでアイコンの表示状態を切り替えるためのメソッド。
     *
     * @param checked 選択状態フラグ
     */
    public void setCheck(boolean checked) {
        if(this.checked != checked) {
            this.checked = checked;
            // The listener is called without a null check, so setContent must have supplied one
            // before any call that changes the state.
            listener.onCheckChanged(checked);
        }
        // The background is applied on every call, even when the state did not change. For
        // example, with the initial checked true, setCheck(true) fires no callback but still sets
        // the pressed background.
        if(this.checked) {
            // チェック時は背景の表示を変える
            setBackgroundResource(R.drawable.sysazo_drawable_bg_pressed);
        } else {
            // Resource 0 removes the background.
            setBackgroundResource(0);
        }
    }


    /**
     * 選択状態を返す。
     *
     * @return 選択中フラグ
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // inflated becomes true only if content was supplied before inflation finished; otherwise
        // it stays false.
        if(iconResId != -1 && textResId != -1) {
            inflated = true;
            updateViews();
        }
    }

    /**
     * 選択時に呼び出されるリスナー
     */
    public interface CheckActionListener {
        // このインターフェースをセットしたViewがクリックされた場合
        public void onClick();
        // このインターフェースがセットされたViewのチェック状態が変化した場合
        public void onCheckChanged(boolean isChecked);
    }

}
