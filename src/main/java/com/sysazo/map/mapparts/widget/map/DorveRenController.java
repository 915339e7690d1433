/*
 * Switches a travel log panel between an idle view and a logging view, and slides the panel in and
 * out with the open and close buttons. applyState sets which buttons show and which indicators
 * look active for each DorveRenModel.State. onFinishInflate binds every child view, wires the open
 * and close buttons and restores the saved open state. Because of that, applyState, setTime and
 * the listener setters must not run before inflation finishes. What start, stop, pause, resume and
 * caution actually do is left to the caller, who supplies their listeners through the setters.
 */
package com.sysazo.map.mapparts.widget.map;

import timeformat.TimeFormatter;

import travelsettings.DorveRenSettings;

import travelmodel.DorveRenModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.AnalyticsLogger;

/**
 * Travel log panel with idle and logging views. The open button is visible only while the panel is
 * hidden, and the open/closed state is saved in DorveRenSettings.
 */
public class DorveRenController extends FrameLayout {

    /**
     * These child views are all looked up in onFinishInflate and stay null until then.
     */
    private ImageView stateIcon;
    private ImageView openButton;
    private TextView timeText;
    private View idleView;
    private View loggingView;
    private View dorveRenPanel;
    private View startButton;
    private View stopButton;
    private View resumeButton;
    private View pauseButton;
    private View cautionButton;
    private View closeButton;

    public DorveRenController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * アニメーションを開始してパネルを閉じます
     */
    private void animateClose() {
        // The panel is hidden, the open button shown and the closed state saved only in
        // onAnimationEnd. So the panel stays visible while it slides out, and the saved state
        // changes only once the slide has finished.
        Animation close = AnimationUtils.loadAnimation(getContext(), R.anim.move_hide);
        close.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dorveRenPanel.setVisibility(INVISIBLE);
                openButton.setVisibility(VISIBLE);
                DorveRenSettings.setPanelOpen(getContext(), false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        dorveRenPanel.startAnimation(close);
        // Logs a fixed analytics event when the close starts, not when the animation ends.
        AnalyticsLogger.logEvent("\u8d70\u884c\u30ed\u30b0_\u9589\u3058\u308b");
    }

    /**
     * 待機状態のviewを隠します
     */
    private void hideIdleView() {
        idleView.setVisibility(GONE);
    }

    /**
     * 待機状態のviewを表示します
     */
    private void showIdleView() {
        idleView.setVisibility(VISIBLE);
    }

    /**
     * ログ中のviewを隠します
     */
    private void hideLoggingView() {
        loggingView.setVisibility(GONE);
    }

    /**
     * ログ中のviewを表示します
     */
    private void showLoggingView() {
        loggingView.setVisibility(VISIBLE);
    }

    /**
     * アニメーションを開始してパネルを開きます
     */
    private void animateOpen() {
        // The panel is made visible and the open state saved only in onAnimationEnd, after the
        // slide-in completes.
        Animation open = AnimationUtils.loadAnimation(getContext(), R.anim.move_show);
        open.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dorveRenPanel.setVisibility(VISIBLE);
                DorveRenSettings.setPanelOpen(getContext(), true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        dorveRenPanel.startAnimation(open);
        // The open button is hidden at once, not in onAnimationEnd, so it disappears as the slide
        // starts and a GONE view takes no further taps meanwhile.
        openButton.setVisibility(GONE);
        AnalyticsLogger.logEvent("\u8d70\u884c\u30ed\u30b0_\u958b\u304f");
    }

    /**
     * 開閉ボタンのアイコンを状態に合わせて変更します.
     *
     * @param isLogging ロギング中か
     */
    private void updateOpenIcon(boolean isLogging) {
        // The open button's icon is the only hint of logging while the panel is closed, so it
        // switches between on and off drawables.
        if (isLogging) {
            openButton.setImageResource(R.drawable.mapparts_travel_log_mapbtn_open_on);
        } else {
            openButton.setImageResource(R.drawable.mapparts_travel_log_mapbtn_open_off);
        }
    }

    /**
     * 走行ログの状態アイコンを状態に合わせて変更します.
     *
     * @param isLogging ロギング中か
     */
    private void updateStateIcon(boolean isLogging) {
        if (isLogging) {
            stateIcon.setImageResource(R.drawable.mapparts_travel_log_mapbtn_log_on);
        } else {
            stateIcon.setImageResource(R.drawable.mapparts_travel_log_mapbtn_log_off);
        }
    }

    /**
     * 時刻表示の色を状態に合わせて変更します.
     *
     * @param isLogging ロギング中か
     */
    private void updateTimeColor(boolean isLogging) {
        if (isLogging) {
            timeText.setTextColor(getContext().getResources().getColor(R.color.travel_log_time_text_logging));
        } else {
            timeText.setTextColor(getContext().getResources().getColor(R.color.travel_log_time_text_normal));
        }
    }

    /**
     * 表示を状態にあったものに切り替えます
     *
     * @param state 走行ログの状態
     */
    public void applyState(DorveRenModel.State state) {
        // Each case sets the idle and logging view visibility, the buttons in the logging view,
        // and three indicators. Only LOGGING gives the indicators their active look. INIT does not
        // touch the logging buttons, so they keep their last setup inside the hidden logging view.
        // A null state throws NullPointerException at the switch.
        switch (state) {
            //初期状態
            case INIT: {
                showIdleView();
                hideLoggingView();
                updateTimeColor(false);
                updateOpenIcon(false);
                updateStateIcon(false);
                break;
            }
            //ログを取得中
            case LOGGING: {
                //パネルの表示設定
                showLoggingView();
                hideIdleView();

                //ボタンの表示設定
                resumeButton.setVisibility(GONE);
                cautionButton.setVisibility(GONE);
                pauseButton.setVisibility(VISIBLE);
                stopButton.setVisibility(VISIBLE);

                updateTimeColor(true);
                updateOpenIcon(true);
                updateStateIcon(true);
                break;
            }
            //一時停止中、停止中
            case STOP:
            // STOP and PAUSE fall through to the same display: pause is hidden and resume is
            // offered.
            case PAUSE: {
                //パネルの表示設定
                showLoggingView();
                hideIdleView();

                //ボタンの表示設定
                resumeButton.setVisibility(VISIBLE);
                // Resume is re-enabled here because SEND_ERROR disables it, and no other case
                // restores it.
                resumeButton.setEnabled(true);
                cautionButton.setVisibility(GONE);
                pauseButton.setVisibility(GONE);
                stopButton.setVisibility(VISIBLE);

                updateTimeColor(false);
                updateOpenIcon(false);
                updateStateIcon(false);
                break;
            }
            //送信エラー
            case SEND_ERROR: {
                //パネルの表示設定
                showLoggingView();
                hideIdleView();

                //ボタンの表示設定
                resumeButton.setVisibility(VISIBLE);
                // On a send error, resume stays visible but cannot be pressed, caution is shown,
                // and stop is hidden.
                resumeButton.setEnabled(false);
                cautionButton.setVisibility(VISIBLE);
                pauseButton.setVisibility(GONE);
                stopButton.setVisibility(GONE);

                updateTimeColor(false);
                updateOpenIcon(false);
                updateStateIcon(false);
                break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Lookups must find every id in the inflated layout, because the methods below use these
        // fields without null checks.
        idleView = findViewById(R.id.travel_log_idle_panel);
        startButton = findViewById(R.id.travel_log_panel_btn_start);
        loggingView = findViewById(R.id.travel_log_logging_panel);
        stopButton = findViewById(R.id.travel_log_panel_btn_stop);
        resumeButton = findViewById(R.id.travel_log_panel_btn_resume);
        pauseButton = findViewById(R.id.travel_log_panel_btn_pause);
        cautionButton = findViewById(R.id.travel_log_panel_btn_caution);
        timeText = findViewById(R.id.travel_log_panel_time);
        stateIcon = findViewById(R.id.travel_log_panel_state_icon);
        dorveRenPanel = findViewById(R.id.travel_log_panel);

        openButton = findViewById(R.id.travel_log_open_button);
        openButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateOpen();
            }
        });

        closeButton = findViewById(R.id.travel_log_close_button);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateClose();
            }
        });

        // Restores the saved open or closed state directly, with no animation, so the panel
        // appears in its last position when the view is inflated.
        if (DorveRenSettings.isPanelOpen(getContext())) {
            dorveRenPanel.setVisibility(VISIBLE);
            openButton.setVisibility(GONE);
        } else {
            dorveRenPanel.setVisibility(INVISIBLE);
            openButton.setVisibility(VISIBLE);
        }
    }

    /**
     * 走行ログの時間表示を変更します.
     *
     * @param time 時間
     */
    public void setTime(int time) {
        // The number is formatted by TimeFormatter, and its unit follows that formatter.
        timeText.setText(TimeFormatter.formatTime(getContext(), time));
    }

    /**
     * 走行ログの送信エラーボタンの押下リスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setDorveRenCautionClickListener(View.OnClickListener onClickListener) {
        // Replaces any listener set on the caution button before; the same holds for every
        // listener setter below.
        cautionButton.setOnClickListener(onClickListener);
    }

    /**
     * 走行ログの一時停止ボタンの押下リスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setDorveRenPauseClickListener(View.OnClickListener onClickListener) {
        pauseButton.setOnClickListener(onClickListener);
    }

    /**
     * 走行ログの開始ボタンの押下リスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setDorveRenStartClickListener(View.OnClickListener onClickListener) {
        startButton.setOnClickListener(onClickListener);
    }

    /**
     * 走行ログの表示状態を設定します.
     *
     * @param state 走行ログの状態
     */
    public void setDorveRenState(DorveRenModel.State state) {
        // Does the same as applyState.
        applyState(state);
    }

    /**
     * 走行ログの再開ボタンの押下リスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setTravelLogtResumeClickListener(View.OnClickListener onClickListener) {
        resumeButton.setOnClickListener(onClickListener);
    }

    /**
     * 走行ログの停止ボタンの押下リスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setTravelLogtStopClickListener(View.OnClickListener onClickListener) {
        stopButton.setOnClickListener(onClickListener);
    }
}
