/*
 * Shows a bar of three text buttons (group detail, show all and back) that pass taps to one
 * MassTouringBarListener and log an analytics event for each tap. Show all and back swap
 * visibility with each other on every tap, but only when a listener is set. onFinishInflate binds
 * and wires the buttons. The listener can be set before or after that, because the handlers read
 * the listener field at tap time.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsLogger;
import com.sysazo.local.bike.R;

public class MassTouringBar extends LinearLayout {

    /**
     * グループ詳細ボタンビュー
     */
    protected TextView groupDetailButton;
    /**
     * 全体を確認ボタンビュー
     */
    protected TextView showAllButton;
    /**
     * 戻るボタンビュー
     */
    protected TextView backButton;

    /**
     * イベントリスナー
     */
    private MassTouringBarListener listener;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs   属性
     */
    public MassTouringBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ビューの配置完了後の処理
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // グループ詳細ボタン
        groupDetailButton = findViewById(R.id.group_detail);
        groupDetailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Without a listener, the tap is only logged.
                if (listener != null) {
                    listener.onGroupDetailClick();
                }
                // The event is logged whether or not a listener exists, after any callback
                // returns.
                AnalyticsLogger.INSTANCE.logEvent("\u30de\u30b9\u30c4\u30fc\u30ea\u30f3\u30b0_\u5730\u56f3_\u30b0\u30eb\u30fc\u30d7\u8a73\u7d30\u30bf\u30c3\u30d7", null);
            }
        });

        // 全体を確認ボタン
        showAllButton = findViewById(R.id.show_all);
        showAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onShowAllClick();
                    // The swap sits inside the null check, so with no listener the show-all button
                    // stays visible and back stays hidden.
                    showAllButton.setVisibility(GONE);
                    backButton.setVisibility(VISIBLE);
                }
                AnalyticsLogger.INSTANCE.logEvent("\u30de\u30b9\u30c4\u30fc\u30ea\u30f3\u30b0_\u5730\u56f3_\u5168\u4f53\u3092\u78ba\u8a8d\u30bf\u30c3\u30d7", null);
            }
        });

        // 戻るボタン
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onBackClick();
                    // Undoes the swap made by show all, so show all becomes visible again.
                    showAllButton.setVisibility(VISIBLE);
                    backButton.setVisibility(GONE);
                }
                AnalyticsLogger.INSTANCE.logEvent("\u30de\u30b9\u30c4\u30fc\u30ea\u30f3\u30b0_\u5730\u56f3_\u623b\u308b\u30bf\u30c3\u30d7", null);
            }
        });
    }

    /**
     * マスツーリングバークリック時のリスナーを設定します.
     *
     * @param listener リスナー
     */
    public void setMassTouringBarClickLisnener(MassTouringBarListener listener) {
        // Replaces any earlier listener. Passing null stops the callbacks and the visibility
        // swaps, but the analytics logging goes on.
        this.listener = listener;
    }

    /**
     * マスツーリングバーのイベントリスナー
     */
    public interface MassTouringBarListener {
        /**
         * 戻るボタン押下時
         */
        void onBackClick();

        /**
         * 全体を確認ボタン押下時
         */
        void onShowAllClick();

        /**
         * グループ詳細ボタン押下時
         */
        void onGroupDetailClick();
    }

}
