/*
 * Holds the drawing state of one train route line: a list of stroke styles, a stacking priority
 * and a visibility flag. Each setter stores its value and then calls update, which notifies the
 * registered listener, if there is one. The callback carries no arguments, so the listener must
 * read the new state through the getters. A notification is sent even when the new value equals
 * the old one.
 */
package com.sysazo.components.map3.render.manager.trainroute;

import java.util.List;

import app.map.stroke.StrokeStyle;

/**
 * 鉄道路線情報.
 */
public class NTTrainRouteLineInfo {

    /** 状態変更通知リスナ. */
    private NTTrainRouteLineInfoChangeStatusListener mOnChangeStatusListener;

    /** 鉄道路線スタイル情報. */
    private List<StrokeStyle> mStrokeStyleList;

    /** 重ね順. */
    private int mPriority;

    /** 表示有無. */
    private boolean mIsVisible;

    /**
     * The setStrokeColorStyle call finds no listener yet, so construction notifies no one;
     * visibility starts true and priority starts at 0.
     */
    public NTTrainRouteLineInfo(List<StrokeStyle> strokeStyleList) {
        setStrokeColorStyle(strokeStyleList);
        mIsVisible = true;
    }

    private final void update() {
        if (mOnChangeStatusListener != null) {
            mOnChangeStatusListener.onChangeStatus();
        }
    }

    public int getPriority() {
        return mPriority;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller do not trigger
     * update.
     */
    public synchronized List<StrokeStyle> getStrokeStyleList() {
        return mStrokeStyleList;
    }

    public final boolean isVisible() {
        return mIsVisible;
    }

    public final void setOnChangeStatusListener(NTTrainRouteLineInfoChangeStatusListener listener) {
        mOnChangeStatusListener = listener;
    }

    /**
     * 重ね順を設定.
     *
     * @param priority 重ね順
     */
    public void setPriority(int priority) {
        mPriority = priority;
        update();
    }

    /**
     * ポリラインのスタイル設定.
     * 複数色の設定を許可している.
     *
     * @param strokeStyleList ポリライン用の装飾スタイル
     */
    public synchronized void setStrokeColorStyle(List<StrokeStyle> strokeStyleList) {
        mStrokeStyleList = strokeStyleList;
        update();
    }

    /**
     * 表示の有無を設定.
     *
     * @param isVisible 表示の場合true
     */
    public final synchronized void setVisible(boolean isVisible) {
        mIsVisible = isVisible;
        update();
    }

    /**
     * 状態変更通知リスナ.
     */
    public interface NTTrainRouteLineInfoChangeStatusListener {
        void onChangeStatus();
    }

}
