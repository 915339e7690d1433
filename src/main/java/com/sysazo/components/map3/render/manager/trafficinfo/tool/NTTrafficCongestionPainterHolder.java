/*
 * Stores the native stroke painters and stroke style lists made for drawing congestion lines and
 * looks them up by traffic source, road kind and congestion level. The holder keeps one group for
 * VICS and one for probe data, plus the detail road type list and the ordinary and express offsets
 * and variations that both groups share. Each group keeps eight painter lists and eight style
 * lists, one per road kind and level. Lookups return null for a level with no list. unload calls
 * onUnload on every painter and leaves the lists in place, while dispose destroys every painter
 * and empties its list.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;

import map.traffic.CongestionLevel;
import map.traffic.DetailRoadType;
import map.traffic.TrafficInfoSource;
import map.traffic.RoadType;

import app.map.stroke.StrokeStyle;

import map.render.gl.GraphicContext;

/**
 * 渋滞表示用ペインタモデル
 */
public class NTTrafficCongestionPainterHolder {
    /**
     * Painterを格納します。
     */
    public static class NTTrafficCongestionPainterGroup {

        /**
         * 一般道の超混雑線のペインター
         */
        private List<INTNvGLStrokePainter> mSuperCongestionOrdinaryPainter;

        /**
         * Each style list field pairs with the painter field just before it, same road kind and
         * level, and is read back through getStyleList.
         */
        private List<StrokeStyle> mSuperCongestionOrdinaryStyleList;

        /**
         * 一般道の混雑線のペインター
         */
        private List<INTNvGLStrokePainter> mCongestionOrdinaryPainter;

        private List<StrokeStyle> mCongestionOrdinaryStyleList;

        /**
         * 一般道の渋滞線のペインター
         */
        private List<INTNvGLStrokePainter> mJamOrdinaryPainter;

        private List<StrokeStyle> mJamOrdinaryStyleList;

        /**
         * 一般道スムーズ線
         */
        private List<INTNvGLStrokePainter> mFineOrdinaryPainter;

        /**
         * Set only through setFineOrdinaryStyleList; stays null when the smooth level is not
         * built.
         */
        private List<StrokeStyle> mFineOrdinaryStyleList;

        /**
         * 高速道の超混雑線のペインター
         */
        private List<INTNvGLStrokePainter> mSuperCongestionExpressPainter;

        private List<StrokeStyle> mSuperCongestionExpressStyleList;

        /**
         * 高速道の混雑線のペインター
         */
        private List<INTNvGLStrokePainter> mCongestionExpressPainter;

        private List<StrokeStyle> mCongestionExpressStyleList;

        /**
         * 高速道の渋滞線のペインター
         */
        private List<INTNvGLStrokePainter> mJamExpressPainter;

        private List<StrokeStyle> mJamExpressStyleList;

        /**
         * 高速スムーズ線
         */
        private List<INTNvGLStrokePainter> mFineExpressPainter;

        /**
         * Set only through setFineExpressStyleList; stays null when the smooth level is not built.
         */
        private List<StrokeStyle> mFineExpressStyleList;

        /**
         * ペインターをリストから破棄します。
         *
         * @param graphicContext グラフィックコンテキスト
         * @param painter        GLペインター
         */
        private void destoryPainterList(GraphicContext graphicContext, List<INTNvGLStrokePainter> painter) {
            // Null and empty lists are skipped, so destroying a group a second time touches no
            // painter twice.
            if (painter != null && !painter.isEmpty()) {
                for (INTNvGLStrokePainter line : painter) {
                    line.destroy();
                }
                // Clearing after destroy leaves the field pointing at an empty list, so later
                // unload calls do nothing and getPainter returns that empty list.
                painter.clear();
            }
        }

        /**
         * ペインターをアンロードする。
         */
        private void unloadPainter(List<INTNvGLStrokePainter> painter) {
            // Unlike destroy, the list is not cleared, so the same painter objects remain in it
            // after unloading.
            if (painter != null && !painter.isEmpty()) {
                for (INTNvGLStrokePainter p : painter) {
                    p.onUnload();
                }
            }
        }

        /**
         * Runs the destroy helper on all eight painter lists; null smooth lists are skipped by the
         * helper.
         */
        public void destroy(GraphicContext graphicContext) {
            destoryPainterList(graphicContext, mSuperCongestionOrdinaryPainter);
            destoryPainterList(graphicContext, mCongestionOrdinaryPainter);
            destoryPainterList(graphicContext, mJamOrdinaryPainter);
            destoryPainterList(graphicContext, mFineOrdinaryPainter);
            destoryPainterList(graphicContext, mSuperCongestionExpressPainter);
            destoryPainterList(graphicContext, mCongestionExpressPainter);
            destoryPainterList(graphicContext, mJamExpressPainter);
            destoryPainterList(graphicContext, mFineExpressPainter);
        }

        /**
         * 一般・高速、渋滞レベルに応じたペインタを取得します。
         */
        public List<INTNvGLStrokePainter> getPainter(RoadType roadType, CongestionLevel level) {
            // Only ORDINARY takes this branch; any other road type, including null, reads the
            // express lists.
            if (roadType == RoadType.ORDINARY) {
                if (level == CongestionLevel.SUPER_CONGESTION) {
                    return mSuperCongestionOrdinaryPainter;
                } else if (level == CongestionLevel.CONGESTION) {
                    return mCongestionOrdinaryPainter;
                } else if (level == CongestionLevel.JAM) {
                    return mJamOrdinaryPainter;
                } else if (level == CongestionLevel.FINE) {
                    return mFineOrdinaryPainter;
                }
            } else {
                if (level == CongestionLevel.SUPER_CONGESTION) {
                    return mSuperCongestionExpressPainter;
                } else if (level == CongestionLevel.CONGESTION) {
                    return mCongestionExpressPainter;
                } else if (level == CongestionLevel.JAM) {
                    return mJamExpressPainter;
                } else if (level == CongestionLevel.FINE) {
                    return mFineExpressPainter;
                }
            }
            // Reached for any level other than the four handled, including null.
            return null;
        }

        /**
         * Same road-kind and level mapping as getPainter, returning the stored style lists; FINE
         * gives null unless its own setter was called.
         */
        public List<StrokeStyle> getStyleList(RoadType roadType, CongestionLevel level) {
            if (roadType == RoadType.ORDINARY) {
                if (level == CongestionLevel.SUPER_CONGESTION) {
                    return mSuperCongestionOrdinaryStyleList;
                } else if (level == CongestionLevel.CONGESTION) {
                    return mCongestionOrdinaryStyleList;
                } else if (level == CongestionLevel.JAM) {
                    return mJamOrdinaryStyleList;
                } else if (level == CongestionLevel.FINE) {
                    return mFineOrdinaryStyleList;
                }
            } else {
                if (level == CongestionLevel.SUPER_CONGESTION) {
                    return mSuperCongestionExpressStyleList;
                } else if (level == CongestionLevel.CONGESTION) {
                    return mCongestionExpressStyleList;
                } else if (level == CongestionLevel.JAM) {
                    return mJamExpressStyleList;
                } else if (level == CongestionLevel.FINE) {
                    return mFineExpressStyleList;
                }
            }
            return null;
        }

        /**
         * 高速道路ペインタをセットします。
         *
         * @param superCongestionPainter 超混雑ペインター
         * @param congestionPainter      混雑ペインター
         * @param jamPainter             渋滞ペインター
         * @param finePainter            スムーズペインター
         */
        public void setExpressPainter(List<INTNvGLStrokePainter> superCongestionPainter, List<INTNvGLStrokePainter> congestionPainter, List<INTNvGLStrokePainter> jamPainter, List<INTNvGLStrokePainter> finePainter) {
            // Lists are stored by reference; destroy later clears these same list objects.
            this.mSuperCongestionExpressPainter = superCongestionPainter;
            this.mCongestionExpressPainter = congestionPainter;
            this.mJamExpressPainter = jamPainter;
            this.mFineExpressPainter = finePainter;
        }

        /**
         * 高速道路スタイルリストをセットします。
         *
         * @param superCongestionStyleList 超混雑スタイルリスト
         * @param congestionStyleList      混雑スタイルリスト
         * @param jamStyleList             渋滞スタイルリスト
         */
        public void setExpressStyleList(List<StrokeStyle> superCongestionStyleList, List<StrokeStyle> congestionStyleList, List<StrokeStyle> jamStyleList) {
            // The smooth style list has its own setter, so this leaves mFineExpressStyleList
            // unchanged.
            this.mSuperCongestionExpressStyleList = superCongestionStyleList;
            this.mCongestionExpressStyleList = congestionStyleList;
            this.mJamExpressStyleList = jamStyleList;
        }

        /**
         * スムーズ用高速道路スタイルリストをセットします。
         *
         * @param finePainter スムーズスタイルリスト
         */
        public void setFineExpressStyleList(List<StrokeStyle> finePainter) {
            this.mFineExpressStyleList = finePainter;
        }

        /**
         * スムーズ一般道路用スタイルリストをセットします。
         *
         * @param finePainter スムーズスタイルリスト
         */
        public void setFineOrdinaryStyleList(List<StrokeStyle> finePainter) {
            this.mFineOrdinaryStyleList = finePainter;
        }

        /**
         * 一般道路ペインタをセットします。
         *
         * @param superCongestionPainter 超混雑ペインター
         * @param congestionPainter      混雑ペインター
         * @param jamPainter             渋滞ペインター
         * @param finePainter            スムーズペインター
         */
        public void setOrdinaryPainter(List<INTNvGLStrokePainter> superCongestionPainter, List<INTNvGLStrokePainter> congestionPainter, List<INTNvGLStrokePainter> jamPainter, List<INTNvGLStrokePainter> finePainter) {
            this.mSuperCongestionOrdinaryPainter = superCongestionPainter;
            this.mCongestionOrdinaryPainter = congestionPainter;
            this.mJamOrdinaryPainter = jamPainter;
            this.mFineOrdinaryPainter = finePainter;
        }

        /**
         * 一般道路スタイルリストをセットします。
         *
         * @param superCongestionStyleList 超混雑スタイルリスト
         * @param congestionStyleList      混雑スタイルリスト
         * @param jamStyleList             渋滞スタイルリスト
         */
        public void setOrdinaryStyleList(List<StrokeStyle> superCongestionStyleList, List<StrokeStyle> congestionStyleList, List<StrokeStyle> jamStyleList) {
            this.mSuperCongestionOrdinaryStyleList = superCongestionStyleList;
            this.mCongestionOrdinaryStyleList = congestionStyleList;
            this.mJamOrdinaryStyleList = jamStyleList;
        }

        /**
         * 保持するペインタをアンロードする。
         */
        public void unload() {
            unloadPainter(mSuperCongestionOrdinaryPainter);
            unloadPainter(mCongestionOrdinaryPainter);
            unloadPainter(mJamOrdinaryPainter);
            unloadPainter(mFineOrdinaryPainter);
            unloadPainter(mSuperCongestionExpressPainter);
            unloadPainter(mCongestionExpressPainter);
            unloadPainter(mJamExpressPainter);
            unloadPainter(mFineExpressPainter);
        }
    }

    /**
     * VICSペインタ群
     */
    private NTTrafficCongestionPainterGroup mVicsPainterGroup;
    /**
     * プローブペインタ群
     */
    private NTTrafficCongestionPainterGroup mProbePainterGroup;
    /**
     * 表示する詳細道路種別リスト
     */
    private List<DetailRoadType> mShowDetailRoadTypeList;
    /**
     * 一般道路用のオフセット
     */
    private float mOrdinaryOffset;
    /**
     * 一般道路用の変動オフセット
     */
    private float mOrdinaryVariation;
    /**
     * 高速道路用のオフセット
     */
    private float mExpressOffset;
    /**
     * 高速道路用の変動オフセット
     */
    private float mExpressVariation;

    /**
     * The no-argument form leaves both groups null; dispose and unload check for that, but
     * getPainterList and getStyleList call into the groups directly.
     */
    public NTTrafficCongestionPainterHolder() {
    }

    /**
     * コンストラクタ
     *
     * @param vicsPainterGroup  VICSペインタ群
     * @param probePainterGroup プローブペインタ群
     */
    public NTTrafficCongestionPainterHolder(NTTrafficCongestionPainterGroup vicsPainterGroup, NTTrafficCongestionPainterGroup probePainterGroup) {
        this.mVicsPainterGroup = vicsPainterGroup;
        this.mProbePainterGroup = probePainterGroup;
    }

    /**
     * ペインタホルダを生成します。
     *
     * @param vicsPainterGroup  vicsペインター
     * @param probePainterGroup probeペインター
     */
    public static NTTrafficCongestionPainterHolder createPainterHolder(NTTrafficCongestionPainterGroup vicsPainterGroup, NTTrafficCongestionPainterGroup probePainterGroup) {
        return new NTTrafficCongestionPainterHolder(vicsPainterGroup, probePainterGroup);
    }

    /**
     * VICSとプローブを破棄します。
     */
    public void dispose(GraphicContext graphicContext) {
        // Each group is checked for null before destroy, since the no-argument constructor leaves
        // both unset.
        if (mVicsPainterGroup != null) {
            mVicsPainterGroup.destroy(graphicContext);
        }
        if (mProbePainterGroup != null) {
            mProbePainterGroup.destroy(graphicContext);
        }

    }

    /**
     * 表示する詳細な道路タイプリストを取得します。
     *
     * @return 表示する詳細道路種別リスト
     */
    public List<DetailRoadType> getDetailRoadTypeList() {
        // Returned as stored; null until setShowDetailRoadTypeList is called.
        return mShowDetailRoadTypeList;
    }

    /**
     * 高速道路用のオフセットを取得します。
     *
     * @return 高速道路用のオフセット
     */
    public float getExpressOffset() {
        return mExpressOffset;
    }

    /**
     * 高速道路用の変動オフセットを取得します。
     *
     * @return 高速道路用の変動オフセット
     */
    public float getExpressVariation() {
        return mExpressVariation;
    }

    /**
     * 普通道路用のオフセットを取得します。
     *
     * @return 普通道路用のオフセット
     */
    public float getOrdinaryOffset() {
        return mOrdinaryOffset;
    }

    /**
     * 一般道路用の変動オフセットを取得します。
     *
     * @return 一般道路用の変動オフセット
     */
    public float getOrdinaryVariation() {
        return mOrdinaryVariation;
    }

    /**
     * 渋滞情報種別から渋滞ペインタを取得する。
     *
     * @param type      渋滞情報種別
     * @param roadType  一般道か否か
     * @param congLevel 渋滞レベル
     * @return 渋滞ペインタリスト
     */
    public List<INTNvGLStrokePainter> getPainterList(TrafficInfoSource type, RoadType roadType, CongestionLevel congLevel) {
        // The source picks the group and the group then maps road kind and level; the picked group
        // must be non-null here.
        if (type == TrafficInfoSource.VICS) {
            return mVicsPainterGroup.getPainter(roadType, congLevel);
        } else if (type == TrafficInfoSource.PROBE) {
            return mProbePainterGroup.getPainter(roadType, congLevel);
        } else {
            // Any source other than VICS or PROBE, including null, gives null.
            return null;
        }
    }

    /**
     * Same source selection as getPainterList, returning style lists; the picked group must
     * likewise be non-null.
     */
    public List<StrokeStyle> getStyleList(TrafficInfoSource type, RoadType roadType, CongestionLevel congLevel) {
        if (type == TrafficInfoSource.VICS) {
            return mVicsPainterGroup.getStyleList(roadType, congLevel);
        } else if (type == TrafficInfoSource.PROBE) {
            return mProbePainterGroup.getStyleList(roadType, congLevel);
        } else {
            return null;
        }
    }

    /**
     * The creator passes density-scaled pixel values; each variation is the offset change to the
     * next zoom level, or zero when no next-level spec exists.
     */
    public void setOffset(
            float regularOffset, float regularVariation,
            float expressOffset, float expressVariation) {
        this.mOrdinaryOffset = regularOffset;
        this.mOrdinaryVariation = regularVariation;
        this.mExpressOffset = expressOffset;
        this.mExpressVariation = expressVariation;
    }

    /**
     * 表示する詳細道路種別をセットします。
     *
     * @param showDetailRoadTypeList 表示する詳細道路種別
     */
    public void setShowDetailRoadTypeList(List<DetailRoadType> showDetailRoadTypeList) {
        this.mShowDetailRoadTypeList = showDetailRoadTypeList;
    }

    /**
     * 保持するペインタをアンロードする。
     */
    public void unload() {
        // Null groups are skipped; the painters stay in their lists, and only dispose destroys
        // them.
        if (mVicsPainterGroup != null) {
            mVicsPainterGroup.unload();
        }
        if (mProbePainterGroup != null) {
            mProbePainterGroup.unload();
        }
    }
}
